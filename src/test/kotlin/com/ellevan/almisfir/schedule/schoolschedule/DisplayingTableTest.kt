/*
 * Drives DisplayingTable, the weekly table screen, under Robolectric. calculated() writes both the
 * shared globals and the stored values that earlier screens would leave: four class columns from
 * grades of 2, 1 and 1 classes, 30 periods over 5 days by default, and teacher T<c><r % 3> in
 * stored row r, class c. The table shows stored rows in reverse, so display row j is stored row 29
 * - j. Helpers find cells purely by child position.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DisplayingTableTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetGlobals()

    /** Stored row r, class c: T<c><r % 3>; T00 also teaches class 2 when r % 3 == 1. */
    private fun teacher(r: Int, c: Int) = when {
        // Over 30 stored rows T00 therefore teaches 20 periods; in stored row 4 it stands in class
        // 2 while class 0 has T01.
        c == 2 && r % 3 == 1 -> "T00"
        else -> "T$c${r % 3}"
    }

    /**
     * Maps "Tcd" to gSubjects[1 + 3c + d], e.g. "T12" to index 6. Any name not three characters
     * long, such as "" or "X", has no subject.
     */
    private fun subject(t: String) = if (t.length == 3) gSubjects[1 + 3 * (t[1] - '0') + (t[2] - '0')] else ""

    /** Grades of 2, 1 and 1 classes, left as Start2 and Start6Calculating leave them. */
    private fun calculated(weekly: Int = 30, days: Int = 5, who: (Int, Int) -> String = ::teacher) {
        numberOfDays = days; eachClassWeeklyLectures = weekly; numGrades = 3
        numClassesInEachGradeArr = arrayListOf("2", "1", "1")
        savingString("$days", "numberOfDays", app)
        savingString(if (days == 6) "0" else "1", "startDay", app)
        savingInt(weekly, "totalNumberOfLectures", app)
        saveArrayList(numClassesInEachGradeArr, "numClassesInEachGradeArr", app)
        // "NEW" is stored as a teacher but placed in no cell; the rename tests pick it.
        saveArrayList(ArrayList((0..3).flatMap { c -> (0..2).map { "T$c$it" } } + "NEW"), "teachersList", app)
        for (r in 0 until weekly) {
            finalRowNames.add(ArrayList((0..3).map { who(r, it) }))
            finalRowLessons.add(ArrayList((0..3).map { subject(who(r, it)) }))
        }
        savingString("$weekly", "finalRowNamesSize", app)
    }

    private fun open(): ActivityController<DisplayingTable> = Robolectric.buildActivity(DisplayingTable::class.java,
        Intent(app, DisplayingTable::class.java).putExtra("parent", "").putExtra("pupilsss", "false")).setup()

    private fun fromMain(button: Int): DisplayingTable {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity's button is driven with a raw ACTION_UP touch rather than performClick, and
        // the intent it started is replayed to build the table.
        main.findViewById<View>(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        return Robolectric.buildActivity(DisplayingTable::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    // Display row j (a header opens each day of `perDay` rows); class c sits at child 3 - c, the day cell at child 4.
    private var perDay = 6
    /**
     * Child 0 is the class header and a separator follows every perDay rows: with perDay 6, rows 0
     * to 5 are children 1 to 6 and row 6 is child 8.
     */
    private fun Activity.row(j: Int) =
        findViewById<LinearLayout>(R.id.ll_main_layout).getChildAt(j + j / perDay + 1) as ViewGroup
    /**
     * Columns run right to left: class 0 is child 3 and class 3 is child 0. Within a cell, child 0
     * is the name and child 1 the lesson.
     */
    private fun Activity.name(j: Int, c: Int) = (row(j).getChildAt(3 - c) as ViewGroup).getChildAt(0) as TextView
    private fun Activity.lesson(j: Int, c: Int) = (row(j).getChildAt(3 - c) as ViewGroup).getChildAt(1) as TextView
    private fun Activity.day(j: Int) = row(j).getChildAt(4).findViewById<TextView>(R.id.day_txt)
    private fun Activity.names() = (0 until 30).map { j -> (0..3).map { name(j, it).s } }
    private fun stored(who: (Int, Int) -> String = ::teacher) = (29 downTo 0).map { r -> (0..3).map { who(r, it) } }
    private fun bg(v: View) = (v.background as? ColorDrawable)?.color
    private val TextView.s get() = text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.s
    private fun press(button: Int) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); idle() }

    @Test
    fun afterCalculationTheTableShowsClassesPeriodsDaysAndCounters() {
        calculated()
        val a = open().get()
        val table = a.findViewById<LinearLayout>(R.id.ll_main_layout)
        // 1 header, 30 rows and 4 separators between five days.
        assertEquals(35, table.childCount)
        val head = table.getChildAt(0) as ViewGroup
        // Read from child 3 down to 0, so class 0 comes first; the two classes of the first grade
        // share the digit 1.
        assertEquals(listOf("أ1", "ب1", "أ2", "أ3"), (3 downTo 0).map { c ->
            (head.getChildAt(c) as ViewGroup).let { "${(it.getChildAt(0) as TextView).s}${(it.getChildAt(1) as TextView).s}" }
        })
        assertEquals(stored(), a.names())
        assertEquals(subject("T12"), a.lesson(0, 1).s)
        // Day k begins at display row 6k, whose day cell holds the day name; a five-day week shows
        // gWeekDays 1 to 5.
        assertEquals(gWeekDays.subList(1, 6), (0 until 5).map { a.day(6 * it).s })
        assertEquals(listOf("00", "00"), listOf(a.day(2).s, a.day(4).s))
    }

    @Test
    fun tappingANameMarksTheTeacherAndCountsEachDay() {
        calculated()
        val a = open().get()
        a.name(2, 0).performClick()
        for (j in 0 until 30) for (c in 0..3) if (a.name(j, c).text.isNotEmpty())
            assertEquals(if (a.name(j, c).text == "T00") Color.RED else Color.BLACK, a.name(j, c).currentTextColor)
        assertEquals("مجموع الحصص = 20", toast())
        // Display row 2 (stored row 27) is T00 in class 0. Every day holds T00 at display rows 1,
        // 2, 4 and 5, giving 4 periods with a longest run of 2.
        assertEquals(List(5) { listOf("4", "2") }, (0 until 5).map { listOf(a.day(6 * it + 2).s, a.day(6 * it + 4).s) })
    }

    @Test
    fun tappingTwoLessonsOfAClassSwapsThemAskingFirstOnAClash() {
        calculated()
        val a = open().get()
        a.lesson(0, 1).performClick()
        assertEquals(Color.BLUE, a.lesson(0, 1).currentTextColor)
        // A second pick in the same class swaps with the first: stored row 28 held T11.
        a.lesson(1, 1).performClick()
        assertEquals(listOf("T11", "T12"), listOf(a.name(0, 1).s, a.name(1, 1).s))
        assertEquals(subject("T11"), a.lesson(0, 1).s)
        assertEquals("تم الإستبدال", toast())
        // T00 already teaches class 2 in display row 4
        a.lesson(2, 0).performClick()
        // Display row 4 is stored row 25, where class 2 already has T00. Moving T00 there counts 1
        // clash and asks first; confirming swaps the names and colours the row.
        a.lesson(4, 0).performClick()
        assertTrue(message().contains("عدد 1"))
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("T01", "T00"), listOf(a.name(2, 0).s, a.name(4, 0).s))
        assertEquals(a.getColor(R.color.my_overlap_red), bg(a.row(4)))
    }

    @Test
    fun longPressingARowAndTappingAnotherSwapsTheRows() {
        calculated()
        val a = open().get()
        // A long press selects a whole row, and the next tap on a row swaps their names, while row
        // 0's day cell still shows the first day.
        a.row(0).performLongClick()
        assertEquals(Color.GREEN, bg(a.row(0)))
        a.row(1).performClick()
        assertEquals(stored().toMutableList().apply { add(0, removeAt(1)) }, a.names())
        assertEquals(gWeekDays[1], a.day(0).s)
    }

    @Test
    fun theRenamePopupRenamesOneCellOrEveryMatchInTheColumn() {
        calculated()
        val a = open().get()
        a.findViewById<CheckBox>(R.id.rename_check_box).isChecked = true
        // Cell (0, 3) is stored row 29, class 3: T32. With "all" off only that cell changes, so
        // T32 at display row 3 stays.
        a.name(0, 3).performClick()
        rename(select = "NEW", all = false)
        assertEquals("NEW", a.name(0, 3).s)
        assertEquals("T32", a.name(3, 3).s)
        a.name(2, 0).performClick()
        // Renaming T00 with "all" on changes only column 0: its 10 rows with r % 3 == 0. Class 2's
        // T00 cells stay, and no cell is hidden.
        rename(select = "NEW", all = true)
        for (j in 0 until 30) {
            val r = 29 - j
            assertEquals(if (r % 3 == 0) "NEW" else teacher(r, 0), a.name(j, 0).s)
            assertEquals(if (j == 0) "NEW" else teacher(r, 3), a.name(j, 3).s)
            assertEquals(teacher(r, 2), a.name(j, 2).s)
            for (c in 0..4) assertEquals(View.VISIBLE, a.row(j).getChildAt(c).visibility)
        }
        assertEquals("تم تغييرT00الىNEWعدد10", toast())
    }

    private fun rename(select: String, all: Boolean) {
        // Picks the spinner entry equal to select, sets the apply-to-all box and closes the popup
        // through its dismiss button.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val v = popup.contentView
        val names = v.findViewById<Spinner>(R.id.names_spin)
        names.setSelection((0 until names.count).first { names.getItemAtPosition(it) == select })
        v.findViewById<CheckBox>(R.id.allname_check).isChecked = all
        v.findViewById<View>(R.id.dismiss).performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun savedTableOpensAgainFromTheMainScreenAfterARestart() {
        // a free period in the last class, whose name cell is read first in its row
        val free = { r: Int, c: Int -> if (c == 3 && r == 28) "" else teacher(r, c) }
        calculated(who = free)
        val a = open().get()
        a.findViewById<View>(R.id.save_btn1).performClick()
        resetGlobals()
        val b = fromMain(R.id.btn_full)
        assertEquals(stored(free), b.names())
        assertEquals(gWeekDays[1], b.day(0).s)
    }

    @Test
    fun thePupilsButtonShowsTheTableWithoutNames() {
        calculated()
        val a = fromMain(R.id.btn_stage)
        assertTrue(a.names().flatten().all { it.isEmpty() })
        assertEquals(subject("T12"), a.lesson(0, 1).s)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.rename_check_box).visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.save_btn1).visibility)
        assertFalse(a.lesson(0, 1).hasOnClickListeners())
        a.findViewById<View>(R.id.save_btn2).performClick()
        assertTrue(getArrayList(app, "finalRowNames0").isEmpty())
    }

    @Test
    fun thePictureIsSharedThroughTheFileProviderAndRatingIsOfferedUntilDeclinedFiveTimes() {
        // FileProvider keeps its path configuration per authority in a static map that outlives
        // one test's application; clearing it makes this test's configuration be read anew.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        calculated()
        val c = open()
        val a = c.get()
        a.findViewById<View>(R.id.save_img_btn).performClick()
        assertTrue(File(a.externalCacheDir, "shedual/Image-1.jpg").length() > 0)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.ellevan.almisfir.schedule.schoolschedule.fileprovider/shedual/shedual/Image-1.jpg", uri.toString())
        // Each pause and resume shows the rating dialog until it has been declined five times; the
        // count is kept as "noRateNum".
        repeat(5) {
            c.pause().resume()
            val d = ShadowDialog.getLatestDialog()
            assertTrue(d.isShowing)
            d.findViewById<View>(R.id.noBtn).performClick()
        }
        c.pause().resume()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("5", getingString("noRateNum", app))
    }

    @Test
    fun theBackButtonClosesEveryScreenOfTheFlow() {
        calculated()
        val flow = listOf(Robolectric.buildActivity(Start1_names::class.java).setup().get(),
            Robolectric.buildActivity(Start2_grades_and_days::class.java).setup().get())
        val a = open().get()
        a.findViewById<View>(R.id.prev_btn).performClick()
        assertTrue((flow + a).all { it.isFinishing })
        assertTrue(allActs.isEmpty() && finalRowNames.isEmpty())
    }

    @Test
    fun dayCountersRestartARunAfterAFreePeriodTurnRedForFiveInARowAnywhereAndFitFourPeriodDays() {
        // display day 1: X, -, X, -, X, X (longest run 2); day 2: X five times, then another teacher
        val x = setOf(29, 27, 25, 24, 23, 22, 21, 20, 19)
        calculated { r, c -> if (c == 0 && r in x) "X" else teacher(r, c) }
        val a = open().get()
        a.name(0, 0).performClick()
        // Day 1's longest run is 2 (rows 4 and 5); day 2's is 5, which turns red.
        assertEquals(listOf("2", "5"), listOf(a.day(4).s, a.day(10).s))
        assertEquals(listOf(Color.WHITE, Color.RED), listOf(a.day(4).currentTextColor, a.day(10).currentTextColor))
        val red = a.getColor(R.color.select_red)
        // Row 6, part of the run of five, gets the red background; the tapped row 0, in a run of
        // one, does not.
        assertEquals(red, bg(a.name(6, 0)))
        assertFalse(red == bg(a.name(0, 0)))
        // 20 lessons over 5 days: four rows a day still hold both counters
        resetGlobals()
        calculated(weekly = 20)
        perDay = 4
        val b = open().get()
        // With 20 rows, display row 0 is stored row 19, class 0: T01, which occurs seven times (r
        // % 3 == 1) in rows 0 to 19.
        b.name(0, 0).performClick()
        assertEquals("مجموع الحصص = 7", toast())
        // Day 1 holds T01 at display rows 0 and 3: two periods, none adjacent, so the longest run
        // is 1.
        assertEquals(listOf("1", "2"), listOf(b.day(2).s, b.day(3).s))
    }

    @Test
    fun aPickInAnotherClassOrTheSameCellCancelsTheFirstAndDecliningAClashKeepsBoth() {
        calculated()
        val a = open().get()
        a.lesson(0, 0).performClick()
        // A second pick in another class opens a notice; accepting it clears the first pick.
        a.lesson(1, 1).performClick()
        assertEquals("تم الاختيار من شعبة اخرى", message())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Color.BLACK, a.lesson(0, 0).currentTextColor)
        a.lesson(0, 0).performClick()
        a.lesson(0, 0).performClick()
        assertEquals(Color.BLACK, a.lesson(0, 0).currentTextColor)
        a.lesson(2, 0).performClick()
        a.lesson(4, 0).performClick()
        // Moving T00 into display row 4 clashes again; declining leaves every name where it was.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(stored(), a.names())
    }

    @Test
    fun withoutATableTheScreenSaysSoAndCloses() {
        val a = open().get()
        assertEquals("لم تقم بانشاء جدول بعد", toast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun aSixDayWeekKeepsItsDaysAfterARestart() {
        calculated(weekly = 36, days = 6)
        open().get().findViewById<View>(R.id.save_btn2).performClick()
        resetGlobals()
        val b = fromMain(R.id.btn_full)
        assertEquals(gWeekDays, (0 until 6).map { b.day(6 * it).s })
        // Display row 0 is stored row 35, class 0: T02, which occurs twelve times (r % 3 == 2) in
        // rows 0 to 35.
        b.name(0, 0).performClick()
        assertEquals("مجموع الحصص = 12", toast())
    }
}
