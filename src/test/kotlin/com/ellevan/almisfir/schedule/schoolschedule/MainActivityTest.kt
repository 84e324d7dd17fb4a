/*
 * Drives MainActivity, the home screen, through its real lifecycle under Robolectric. The tests
 * check what each button starts, what the launch counter file holds and which trial notices
 * appear. Every test begins with resetGlobals, so shared top-level state such as fnt starts fresh.
 * launch builds a new, resumed activity each time. touch sends raw press and release events
 * because several buttons react to one of them rather than to a click. Screens that a button
 * starts are built from the captured intent, so their own onCreate runs as well.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * These are getters, so each access reads the application of the running test rather than one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The start button's positive choice is expected to empty this preferences file completely.
     */
    private val prefs get() = app.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    /**
     * This is the launch counter on external storage, named by fileName. Tests write it before
     * launching to set the starting count.
     */
    private val countFile get() = File(Environment.getExternalStorageDirectory(), fileName)
    private val notice = "انتهت الفترة التجريبية للتطبيق يرجى التحديث"

    @Before
    fun setUp() = resetGlobals()

    /**
     * setup() runs create, start, resume and visible, so the returned screen is already laid out
     * and its views can be found.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Sends one event at (1,1) with the given action straight to the button. Listeners that look
     * at the action therefore see a bare press or a bare release. The idle call then lets posted
     * work and any dialog appear before the test checks.
     */
    private fun touch(activity: MainActivity, id: Int, action: Int) {
        val now = SystemClock.uptimeMillis()
        activity.findViewById<Button>(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        idle()
    }

    /**
     * nextStartedActivity removes the intent it returns, so a later call gives null until another
     * screen is started. assertNull(started(...)) relies on this.
     */
    private fun started(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Walks the view tree depth first and collects the text of every TextView, buttons included.
     * The trial test uses it to find the snackbar's text inside the decor view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun opensWithVersionTitleFontAndButtons() {
        val activity = launch()
        assertEquals("1.0 : تجريبي", activity.findViewById<TextView>(R.id.version_txt).text.toString())
        // The typeface is compared by identity, so the screen must apply the shared fnt object
        // itself, not an equal copy.
        assertTrue(fnt != null && activity.findViewById<TextView>(R.id.textView6).typeface === fnt)
        for (id in listOf(R.id.btn_start, R.id.btn_adjust, R.id.btn_full, R.id.btn_stage, R.id.setting_btn, R.id.help_btn, R.id.fab))
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
    }

    @Test
    fun trialNoticeAfterFifteenLaunchesAsToastAndSnackbar() {
        // The launch reads 15, writes 16 and, because the count is now past 15, shows the notice
        // both ways.
        countFile.writeText("15")
        val activity = launch()
        idle()
        assertEquals("16", countFile.readText())
        assertEquals(notice, ShadowToast.getTextOfLatestToast())
        assertTrue(texts(activity.window.decorView).contains(notice + "\u064b"))
    }

    @Test
    fun launchCountRules() {
        launch()
        assertEquals("2", countFile.readText()) // no file reads as "1", this launch makes it 2
        // 14 becomes 15, the last count that still shows no notice.
        countFile.writeText("14")
        launch()
        assertEquals("15", countFile.readText())
        assertNull(ShadowToast.getTextOfLatestToast()) // 15 launches: no notice yet
        countFile.writeText("")
        launch()
        assertEquals("1", countFile.readText()) // unreadable count starts again
    }

    @Test
    fun settingsButtonOpensSettings() {
        val activity = launch()
        activity.findViewById<Button>(R.id.setting_btn).performClick()
        val intent = started(activity)!!
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // Building the started screen from the captured intent checks that it opens with what
        // MainActivity passed.
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
    }

    @Test
    fun startAsksThenClearsDataAndOpensNamesOrOnlyCloses() {
        val activity = launch()
        // Stores a marker value, so the test can tell whether the data was cleared.
        savingString("x", "teachersMark", activity)
        // A press alone is enough to open the confirmation dialog.
        touch(activity, R.id.btn_start, MotionEvent.ACTION_DOWN)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("حذف جميع المدخلات", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button only dismisses the dialog: nothing is started and the marker
        // survives.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertNull(started(activity))
        assertEquals("x", getingString("teachersMark", activity))

        // Sends the release that completes the first gesture before pressing a second time.
        touch(activity, R.id.btn_start, MotionEvent.ACTION_UP)
        touch(activity, R.id.btn_start, MotionEvent.ACTION_DOWN)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button clears every stored preference and then starts the names screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(prefs.all.isEmpty())
        val intent = started(activity)!!
        assertEquals(Start1_names::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(Start1_names::class.java, intent).setup()
    }

    @Test
    fun adjustOpensNamesAndKeepsData() {
        val activity = launch()
        savingString("x", "teachersMark", activity)
        // The adjust button acts on press and leaves stored data untouched.
        touch(activity, R.id.btn_adjust, MotionEvent.ACTION_DOWN)
        val intent = started(activity)!!
        assertEquals(Start1_names::class.java.name, intent.component!!.className)
        assertEquals("x", getingString("teachersMark", activity))
        Robolectric.buildActivity(Start1_names::class.java, intent).setup()
    }

    @Test
    fun fullAndPupilsOpenTableWithTheirExtras() {
        val activity = launch()
        // Each pair holds a button and the "pupilsss" extra it must send: "false" for the full
        // table and "true" for the stage button.
        for ((id, pupils) in listOf(R.id.btn_full to "false", R.id.btn_stage to "true")) {
            touch(activity, id, MotionEvent.ACTION_DOWN)
            // These buttons act on release, so the press alone starts nothing.
            assertNull(started(activity))
            touch(activity, id, MotionEvent.ACTION_UP)
            val intent = started(activity)!!
            assertEquals(DisplayingTable::class.java.name, intent.component!!.className)
            assertEquals("false", intent.getStringExtra("isSaveRequired"))
            assertEquals(pupils, intent.getStringExtra("pupilsss"))
            Robolectric.buildActivity(DisplayingTable::class.java, intent).setup()
        }
    }

    @Test
    fun mailButtonStartsMailtoAndToastsWhereNoAppTakesIt() {
        val activity = launch()
        activity.findViewById<View>(R.id.fab).performClick()
        val intent = started(activity)!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data!!.scheme)
        assertEquals("Table App", intent.getStringExtra(Intent.EXTRA_SUBJECT))

        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as on a device without a mail app. The button must then show the error toast instead of
        // crashing.
        shadowOf(app).checkActivities(true)
        activity.findViewById<View>(R.id.fab).performClick()
        assertEquals("حصل خطأ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun helpOpensHelpPageShowingPicturesOneAtATime() {
        val activity = launch()
        activity.findViewById<Button>(R.id.help_btn).performClick()
        val intent = started(activity)!!
        assertEquals(HelpPage::class.java.name, intent.component!!.className)
        val help = Robolectric.buildActivity(HelpPage::class.java, intent).setup().get()
        val pager = help.findViewById<ViewPager>(R.id.help_pager)
        // The pager serves three pages, one for each help picture.
        assertEquals(3, pager.adapter!!.count)
        for ((page, picture) in listOf(R.drawable.help1, R.drawable.help2, R.drawable.help3).withIndex()) {
            // The page is set without smooth scrolling, and idle then lets the pager lay out that
            // page.
            pager.setCurrentItem(page, false)
            idle()
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            // single fails if no child matches or more than one does.
            val shown = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
            // Each page is as wide as the pager, so only one picture shows at a time.
            assertEquals(pager.width, shown.width)
            val image = shown.findViewById<ImageView>(R.id.image)
            // createdFromResId tells which drawable resource the image was loaded from.
            assertEquals(picture, shadowOf(image.drawable).createdFromResId)
        }
    }
}
