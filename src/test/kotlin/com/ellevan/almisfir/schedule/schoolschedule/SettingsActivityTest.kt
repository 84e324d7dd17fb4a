/*
 * Tests the settings screen. It lists every subject of gSubjects except the blank first entry as
 * an editable row and enables its save button only after an edit. Saving stores the names both in
 * gSubjects and under the "gSubjects" key. The tests also check that the start-day spinner stores
 * its position under "startDay". An app restart is simulated by resetGlobals followed by building
 * MainActivity, which reloads the stored names.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetGlobals()

    private fun open(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // idle lets the posted list layout run, so the rows exist as children.
        idle()
        return activity
    }

    /**
     * Row i edits gSubjects[i + 1], because the blank first entry has no row.
     */
    private fun row(activity: SettingsActivity, i: Int): EditText =
        activity.findViewById<ListView>(R.id.setting_lessons_lv).getChildAt(i).findViewById(R.id.subject_txt)

    private fun saveBtn(activity: SettingsActivity) = activity.findViewById<Button>(R.id.lessons_names_btn)

    private fun daySpinner(activity: SettingsActivity) = activity.findViewById<Spinner>(R.id.start_dayIndex)

    @Test
    fun editingNameChangesItsTitleAndEnablesSave() {
        val activity = open()
        assertEquals(gSubjects.size - 1, activity.findViewById<ListView>(R.id.setting_lessons_lv).adapter.count)
        assertEquals(gSubjects[2], row(activity, 1).text.toString())
        assertFalse(saveBtn(activity).isEnabled)
        row(activity, 1).setText("لغة عربية")
        // An edit reaches the row's model at once, before any save.
        assertEquals("لغة عربية", activity.subjectsList[1].title)
        assertTrue(saveBtn(activity).isEnabled)
    }

    @Test
    fun saveStoresNamesShownOnNextStartInSettingsAndTeachersDistribution() {
        val before = ArrayList(gSubjects)
        val activity = open()
        row(activity, 0).setText("قرآن")
        saveBtn(activity).performClick()
        // After a save the button stays off until the next edit.
        assertFalse(saveBtn(activity).isEnabled)
        assertEquals("تم الحفظ", ShadowToast.getTextOfLatestToast())
        // Row 0 corresponds to index 1 of gSubjects.
        before[1] = "قرآن"
        assertEquals(before, gSubjects)
        assertEquals(before, getArrayList(app, "gSubjects"))

        resetGlobals() // the app starts again: MainActivity loads the stored names
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("قرآن", row(open(), 0).text.toString())
        val intent = Intent(app, TeachersDistribution::class.java).putExtra("row", "0").putExtra("colum", "0")
        // As on a device, its spinners report their restored selections after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The try/finally clears the property even when the assertion fails, so it cannot change
        // other tests.
        try {
            val distribution = Robolectric.buildActivity(TeachersDistribution::class.java, intent).setup().get()
            // Item 1 follows the blank item 0 in the subject spinner.
            assertEquals("قرآن", distribution.findViewById<Spinner>(R.id.sub_spin1).adapter.getItem(1))
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    @Test
    fun startDaySpinnerSavesPositionAndShowsItOnReopening() {
        var activity = open()
        // With nothing stored, the spinner shows position 1.
        assertEquals(1, daySpinner(activity).selectedItemPosition)
        assertEquals("الأحد", daySpinner(activity).selectedItem)
        daySpinner(activity).setSelection(0)
        idle()
        // Choosing a day updates both the global startDay and the stored string.
        assertEquals(0, startDay)
        assertEquals("0", getingString("startDay", app))
        activity = open()
        assertEquals("السبت", daySpinner(activity).selectedItem)
    }

    @Test
    fun rowsSkipTheBlankEntryAndSaveKeepsRowOrder() {
        gSubjects = arrayListOf("", "math", "art")
        val activity = open()
        assertEquals(listOf("math", "art"), activity.subjectsList.map { it.title })
        row(activity, 1).setText("music")
        saveBtn(activity).performClick()
        assertEquals(arrayListOf("", "math", "music"), gSubjects)
        row(activity, 0).setText("physics") // a later edit enables saving again
        assertTrue(saveBtn(activity).isEnabled)
        saveBtn(activity).performClick()
        // The stored list keeps the blank entry first and the rows in their order.
        assertEquals(arrayListOf("", "physics", "music"), getArrayList(app, "gSubjects"))
    }
}
