/*
 * Tests TeachersDistribution, the screen where one class gets up to fifteen rows of teacher,
 * subject, lesson count and priority spinners. Each test reaches the screen the way the app does,
 * by tapping a class card on Start3_classes_numbers and building the started intent. setUp gives
 * two teacher names, six grades with two classes in the second grade, and 30 weekly lessons.
 * Saving is allowed only when the counts of complete rows add up to the weekly lessons. A save
 * writes four parallel lists per class, keyed by grade and class digits, and records the class in
 * gValues and finalArray. For a grade with several classes it first asks in a dialog whether to
 * copy the rows to all of them.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ellevan.almisfir.schedule.schoolschedule.ListViews.ClassFullModel
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeachersDistributionTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        resetGlobals()
        teachersNamesArr = arrayListOf("أحمد", "سعيد")
        // Grade index 1 has two classes, so saving one of them shows the copy dialog; every other
        // grade has one class.
        numClassesInEachGradeArr = arrayListOf("1", "2", "1", "1", "1", "1")
        eachClassWeeklyLectures = 30
        // As on a device, a spinner reports setSelection after layout, not from inside the call:
        // onCreate restores saved rows before every spinner has its adapter.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    /**
     * Clearing the property keeps the real-selection mode from reaching other test classes.
     */
    @After fun tearDown() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /** Taps the card of class [cls] of grade [grade] on Start3 and opens the started screen. */
    private fun open(grade: Int, cls: Int): TeachersDistribution {
        val start3 = Robolectric.buildActivity(Start3_classes_numbers::class.java).setup().get()
        idle()
        val outer = start3.findViewById<RecyclerView>(R.id.recycler_View)
        // grade and cls are zero-based child positions in the outer and inner recycler views.
        outer.getChildAt(grade).findViewById<RecyclerView>(R.id.inner_recyclerView).getChildAt(cls).performClick()
        val intent = shadowOf(start3).nextStartedActivity
        val act = Robolectric.buildActivity(TeachersDistribution::class.java, intent).setup().get()
        idle()
        return act
    }

    /**
     * Spinners are named with a row suffix from 1 to 15, such as teacher_spin3, and are found by
     * that name.
     */
    private fun TeachersDistribution.spin(name: String, row: Int): Spinner =
        findViewById(resources.getIdentifier("$name$row", "id", packageName))

    /**
     * Each pair sets rows 1, 2 and so on in order. The teacher position 0 means no teacher, and
     * the count position equals the count because the items run from 0 to 10. Rows that are not
     * listed keep their current selections.
     */
    private fun TeachersDistribution.fill(vararg rows: Pair<Int, Int>) {
        rows.forEachIndexed { i, (teacher, count) ->
            spin("teacher_spin", i + 1).setSelection(teacher)
            spin("num_classes_spin", i + 1).setSelection(count)
        }
        // With real spinner selection, the selection callbacks arrive only when the looper runs.
        idle()
    }

    private fun TeachersDistribution.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The save button's drawable shows whether saving is currently allowed.
     */
    private fun TeachersDistribution.saveIcon() = shadowOf(findViewById<ImageButton>(R.id.next_btn4).drawable).createdFromResId
    private fun TeachersDistribution.save() { findViewById<ImageButton>(R.id.next_btn4).performClick(); idle() }
    /**
     * The key is followed by the class suffix, for example "saveNamesIndexes" + "00".
     */
    private fun stored(key: String, value: String) = getArrayList(ctx, key + value)
    private fun items(s: Spinner) = (0 until s.count).map { s.adapter.getItem(it).toString() }

    @Test fun classOpensFromStart3WithTitleChoicesAndDefaultSubjects() {
        val act = open(1, 1)
        assertEquals("الصف 2 : الشعبة ب", act.text(R.id.title_actionbar))
        assertEquals("30", act.text(R.id.lec_required_txt))
        for (row in 1..15) {
            // Teacher items are a blank followed by the names. Subjects are the whole of
            // gSubjects, counts run from 0 to 10 and priorities from 1 to 3.
            assertEquals(listOf("", "أحمد", "سعيد"), items(act.spin("teacher_spin", row)))
            assertEquals(gSubjects, items(act.spin("sub_spin", row)))
            assertEquals((0..10).map { "$it" }, items(act.spin("num_classes_spin", row)))
            assertEquals(listOf("1", "2", "3"), items(act.spin("periority_spin", row)))
            // Row n starts on subject gSubjects[n], with no teacher, a count of 0 and priority 2.
            assertEquals(gSubjects[row], act.spin("sub_spin", row).selectedItem)
            assertEquals("", act.spin("teacher_spin", row).selectedItem)
            assertEquals("0", act.spin("num_classes_spin", row).selectedItem)
            assertEquals("2", act.spin("periority_spin", row).selectedItem)
        }
        assertEquals(R.drawable.btn_save_disabled, act.saveIcon())
    }

    @Test fun sumOfCountsEnablesSaveOnlyWhenItEqualsWeeklyLessons() {
        val act = open(0, 0)
        act.fill(1 to 10, 2 to 10)
        // Two rows of 10 give 20, short of the 30 weekly lessons.
        assertEquals("20", act.text(R.id.lec_sum_txt))
        assertEquals(R.drawable.btn_save_disabled, act.saveIcon())
        act.save()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("يجب تساوي الحصص الموزعة مع الحصص الاسبوعية", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(act.isFinishing)
        // A third row of 10 brings the sum to 30, equal to the weekly lessons, so save is enabled.
        act.fill(1 to 10, 2 to 10, 1 to 10)
        assertEquals("30", act.text(R.id.lec_sum_txt))
        assertEquals(R.drawable.btn_save, act.saveIcon())
        // A fourth row adds 1, making 31.
        act.fill(1 to 10, 2 to 10, 1 to 10, 2 to 1)
        assertEquals("31", act.text(R.id.lec_sum_txt))
        assertEquals(R.drawable.btn_save_disabled, act.saveIcon())
        // Saving drops a row without a teacher or a subject, so its lessons don't count.
        act.fill(1 to 10, 2 to 10, 0 to 10, 0 to 0)
        assertEquals("20", act.text(R.id.lec_sum_txt))
        assertEquals(R.drawable.btn_save_disabled, act.saveIcon())
        // Changing a row's teacher keeps its count, so the sum does not change.
        act.spin("teacher_spin", 1).setSelection(2); idle()
        assertEquals("20", act.text(R.id.lec_sum_txt))
        act.fill(1 to 10, 2 to 10, 1 to 10)
        assertEquals(R.drawable.btn_save, act.saveIcon())
        // Subject position 0 is blank, so row 3 stops counting and the sum falls to 20.
        act.spin("sub_spin", 3).setSelection(0); idle()
        assertEquals("20", act.text(R.id.lec_sum_txt))
        assertEquals(R.drawable.btn_save_disabled, act.saveIcon())
    }

    @Test fun savingAOneClassGradeStoresFilledRowsAndCloses() {
        val act = open(0, 0)
        // Row 2 has no teacher, so only rows 1, 3 and 4 are stored, each with its default subject.
        act.fill(1 to 10, 0 to 0, 2 to 10, 2 to 10)
        // Position 2 is priority "3" for row 3, which is the second stored row.
        act.spin("periority_spin", 3).setSelection(2)
        idle()
        act.save()
        assertTrue(act.isFinishing)
        assertEquals(listOf("أحمد", "سعيد", "سعيد"), stored("saveNamesIndexes", "00"))
        assertEquals(listOf("اسلامية", "انكليزي", "رياضيات"), stored("saveSubjectsIndexes", "00"))
        assertEquals(listOf("10", "10", "10"), stored("savenumLecturesIndexes", "00"))
        assertEquals(listOf("2", "3", "2"), stored("savePerioritiesIndexes", "00"))
        assertEquals(listOf("00"), gValues)
        @Suppress("UNCHECKED_CAST")
        val rows = finalArray[0] as ArrayList<ClassFullModel>
        assertEquals(listOf("سعيد", "انكليزي", "10", "3"), rows[1].run { listOf(teacherName, lectureName, lecturesNum, periority) })
    }

    @Test fun dialogCheckBoxCopiesRowsToEveryClassOfTheGrade() {
        val act = open(1, 1)
        act.fill(1 to 10, 2 to 10, 1 to 10)
        // Saving a class of a grade with two classes opens the dialog instead of closing the
        // screen.
        act.save()
        assertFalse(act.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        // Ticking the box before saving writes the same rows under both "10" and "11".
        dialog.findViewById<CheckBox>(R.id.dist_check).isChecked = true
        dialog.findViewById<ImageButton>(R.id.save_btn).performClick()
        idle()
        assertTrue(act.isFinishing)
        for (v in listOf("10", "11")) {
            assertEquals(listOf("أحمد", "سعيد", "أحمد"), stored("saveNamesIndexes", v))
            assertEquals(listOf("10", "10", "10"), stored("savenumLecturesIndexes", v))
            assertEquals(listOf("2", "2", "2"), stored("savePerioritiesIndexes", v))
        }
    }

    @Test fun reopeningTheClassShowsTheSavedRows() {
        val first = open(0, 0)
        first.fill(2 to 10, 1 to 10, 2 to 10)
        // Row 1 gets subject gSubjects[5] and priority "1".
        first.spin("sub_spin", 1).setSelection(5)
        first.spin("periority_spin", 1).setSelection(0)
        idle()
        first.save()
        val act = open(0, 0)
        assertEquals(listOf("سعيد", gSubjects[5], "10", "1"), (listOf("teacher_spin", "sub_spin", "num_classes_spin", "periority_spin")).map { act.spin(it, 1).selectedItem })
        // Row 2 keeps its default subject, restored along with its teacher and count.
        assertEquals(listOf("أحمد", "عربي", "10", "2"), (listOf("teacher_spin", "sub_spin", "num_classes_spin", "periority_spin")).map { act.spin(it, 2).selectedItem })
        // The restored counts add up to 30, so save is enabled without further edits.
        assertEquals("30", act.text(R.id.lec_sum_txt))
        assertEquals(R.drawable.btn_save, act.saveIcon())
    }

    @Test fun infoButtonShowsExplanationAndATapClosesIt() {
        val act = open(0, 0)
        act.findViewById<ImageButton>(R.id.info_btn).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val image = dialog.findViewById<ImageView>(R.id.exp_image)
        assertTrue(dialog.isShowing)
        assertEquals(R.drawable.explanation, shadowOf(image.drawable).createdFromResId)
        // Tapping the picture closes the dialog.
        image.performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test fun untickedDialogSavesOnlyThisClassAndBackSavesNothing() {
        val act = open(1, 0)
        act.fill(1 to 10, 2 to 10, 1 to 10)
        act.save()
        // Saving without ticking the box writes only class "10".
        ShadowDialog.getLatestDialog().findViewById<ImageButton>(R.id.save_btn).performClick()
        idle()
        assertEquals(listOf("أحمد", "سعيد", "أحمد"), stored("saveNamesIndexes", "10"))
        assertEquals(emptyList<String>(), stored("saveNamesIndexes", "11"))

        val other = open(1, 1)
        other.fill(2 to 10, 2 to 10, 2 to 10)
        // Going back saves nothing, so gValues still lists only "10".
        other.findViewById<ImageButton>(R.id.prev_btn4).performClick()
        assertTrue(other.isFinishing)
        assertEquals(emptyList<String>(), stored("saveNamesIndexes", "11"))
        assertEquals(listOf("10"), gValues)
    }

    @Test fun noTeacherNamesToastsAndCloses() {
        // With no teacher names, the screen shows a toast and finishes at once.
        teachersNamesArr = arrayListOf()
        val act = open(0, 0)
        assertEquals("لا توجد اسماء بعد", ShadowToast.getTextOfLatestToast())
        assertTrue(act.isFinishing)
    }
}
