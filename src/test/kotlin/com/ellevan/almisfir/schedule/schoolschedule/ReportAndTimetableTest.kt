/*
 * Tests the report screen Start5Report and the timetable fill in Start6Calculating. Each test
 * starts from the shared state the earlier screens would leave, which enter builds. The report
 * totals each teacher's lessons and checks the grand totals before Next appears. Next starts the
 * calculation, whose fill runs on its own thread, so await polls the main looper until either a
 * DisplayingTable intent or a new dialog shows up. The results are read back from finalRowNames
 * and finalRowLessons, which hold one row per weekly period and one column per class, and are
 * checked for clashes and for completeness.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportAndTimetableTest {

    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetGlobals()

    /**
     * The state the earlier screens leave: Start2 with one class per grade, then TeachersDistribution
     * saving each class's rows "teacher:subject:count:priority" (plus one unused row, as it saves).
     */
    private fun enter(days: Int, weekly: Int, vararg classes: List<String>) {
        // Each entry is split into teacher, subject, count and priority. The appended blank row
        // with count 0 mirrors what saving writes, so the screens under test must skip it.
        val rows = classes.map { c -> c.map { it.split(":") } + listOf(listOf("", "فنية", "0", "2")) }
        // Names keep first-seen order and appear once each; the blank name of the extra row is
        // dropped.
        teachersNamesArr = ArrayList(rows.flatten().map { it[0] }.filter { it.isNotEmpty() }.distinct())
        // numDaysOffset is days - 5: 0 for a five-day week and 1 for a six-day week.
        numberOfDays = days; numDaysOffset = days - 5; eachClassWeeklyLectures = weekly
        numGrades = classes.size; numTotalClasses = classes.size
        // Every grade has one class, so grade g's keys end in "g0", for example "00", "10" and
        // "20", which gValues lists.
        numClassesInEachGradeArr = ArrayList(classes.map { "1" })
        gValues = ArrayList(classes.indices.map { "${it}0" })
        saveArrayList(numClassesInEachGradeArr, "numClassesInEachGradeArr", ctx)
        // For grade g, field k of every row goes into the list stored under key k + "g0". This
        // gives four parallel lists of equal length: names, subjects, counts and priorities.
        rows.forEachIndexed { g, r ->
            listOf("saveNamesIndexes", "saveSubjectsIndexes", "savenumLecturesIndexes", "savePerioritiesIndexes")
                .forEachIndexed { k, key -> saveArrayList(ArrayList(r.map { it[k] }), "$key${g}0", ctx) }
        }
    }

    private fun report() = Robolectric.buildActivity(Start5Report::class.java).setup().get()

    /**
     * Returns the message text of every dialog shown so far in this test, in the order they were
     * shown.
     */
    private fun dialogs(): List<String> = ShadowDialog.getShownDialogs().map {
        (it as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** Idles the main looper while the fill runs on its own thread, until a screen or a dialog comes. */
    private fun await(calc: Activity, shown: Int): Intent? {
        // Allows up to 6000 rounds of 10 ms, about a minute, before failing.
        repeat(6000) {
            idle()
            // A started screen is checked first. The return is non-local, so it leaves await
            // straight from the lambda.
            shadowOf(calc).nextStartedActivity?.let { return it }
            // shown is the dialog count from before the wait, so only a new dialog ends it, and
            // await then returns null.
            if (ShadowDialog.getShownDialogs().size > shown) return null
            Thread.sleep(10)
        }
        throw AssertionError("the calculation gave neither a table nor a dialog")
    }

    private fun startCalculation(): Pair<Activity, Intent?> {
        val rep = report()
        rep.findViewById<ImageButton>(R.id.next_btn5).performClick()
        val next = shadowOf(rep).nextStartedActivity
        assertEquals(Start6Calculating::class.java.name, next.component!!.className)
        val calc = Robolectric.buildActivity(Start6Calculating::class.java, next).setup().get()
        // The dialog count is taken before waiting, so dialogs from the report screen do not end
        // the wait.
        return calc to await(calc, ShadowDialog.getShownDialogs().size)
    }

    /** Every lesson entered appears as often as it was given, in its own class's column. */
    private fun assertAllLessons(vararg classes: List<String>) {
        // The table has exactly one row per weekly period.
        assertEquals(eachClassWeeklyLectures, finalRowNames.size)
        for ((c, rows) in classes.withIndex()) {
            // Builds the "teacher:subject" cell for class c in each period.
            val cells = finalRowNames.indices.map { "${finalRowNames[it][c]}:${finalRowLessons[it][c]}" }
            // For each entry, the number of periods in which the class has that teacher and
            // subject must equal the entered count. The message r names the failing entry.
            for (r in rows) r.split(":").let { (t, s, n) -> assertEquals(r, n.toInt(), cells.count { it == "$t:$s" }) }
        }
    }

    private val class1 = listOf("سعد:عربي:10:1", "علي:رياضيات:10:2", "هند:علوم:10:3")
    private val class2 = listOf("سعد:عربي:10:1", "منى:انكليزي:10:2", "علي:رياضيات:5:2", "زيد:اسلامية:5:3")
    private val class3 = listOf("هند:علوم:10:1", "زيد:اسلامية:10:2", "منى:انكليزي:10:3")

    @Test
    fun reportCountsEachTeachersLessonsAndLetsTheTableBeBuilt() {
        enter(5, 30, class1, class2, class3)
        val rep = report()
        val list = rep.findViewById<ListView>(R.id.list_view)
        val counts = (0 until list.adapter.count).associate {
            val row = list.adapter.getView(it, null, list)
            row.findViewById<TextView>(R.id.name_txt).text.toString() to row.findViewById<TextView>(R.id.lectures_txt).text.toString()
        }
        // The first teacher gives 10 lessons in each of two classes, 20 in all. The teacher with
        // 10 in one class and 5 in another has 15.
        assertEquals(mapOf("سعد" to "20", "علي" to "15", "هند" to "20", "منى" to "20", "زيد" to "15"), counts)
        // Three classes of 30 weekly lessons need 90, and the entries give 90, so no dialog
        // appears.
        assertEquals("90", rep.findViewById<TextView>(R.id.num_classes_txt).text.toString())
        assertEquals("90", rep.findViewById<TextView>(R.id.num_classes_txt2).text.toString())
        assertEquals(View.VISIBLE, rep.findViewById<View>(R.id.next_btn5).visibility)
        assertEquals(emptyList<String>(), dialogs())
    }

    @Test
    fun reportWarnsForATeacherOverTheLimitAndStopsWhenTotalsDiffer() {
        // 30 weekly lessons over 5 days allow 30 - 6 = 24 a teacher; 25 is over, and 55 of 60 are given.
        enter(5, 30, listOf("سعد:عربي:10:1", "علي:رياضيات:10:2", "هند:علوم:10:3"),
            listOf("سعد:عربي:10:1", "سعد:تاريخ:5:2", "منى:انكليزي:10:2"))
        val rep = report()
        assertEquals("60", rep.findViewById<TextView>(R.id.num_classes_txt).text.toString())
        assertEquals("55", rep.findViewById<TextView>(R.id.num_classes_txt2).text.toString())
        val shown = dialogs()
        // The first dialog is the warning for the teacher over the limit. The second stops the run
        // because 60 lessons are required but only 55 are given.
        assertEquals(2, shown.size)
        assertTrue(shown[0], shown[0].contains("سعد"))
        assertTrue(shown[1], shown[1].contains("لا يمكن الاستمرار"))
        // Next stays hidden, so the calculation cannot be started.
        assertEquals(View.INVISIBLE, rep.findViewById<View>(R.id.next_btn5).visibility)
    }

    /** The fill keeps every teacher in one class a period and gives every lesson, then the table opens. */
    private fun assertTimetable(days: Int, weekly: Int, vararg classes: List<String>): Intent {
        enter(days, weekly, *classes)
        val intent = startCalculation().second!!
        assertEquals(DisplayingTable::class.java.name, intent.component!!.className)
        for (row in finalRowNames) {
            assertEquals(classes.size, row.size)
            // The non-empty teachers in a row must all differ, so no teacher is in two classes in
            // the same period. Blank cells are allowed.
            assertEquals(row.toString(), row.size, row.filter { it.isNotEmpty() }.distinct().size)
        }
        assertAllLessons(*classes)
        return intent
    }

    @Test
    fun timetableKeepsEveryTeacherInOneClassAPeriodAndGivesEveryLesson() {
        val intent = assertTimetable(5, 30, class1, class2, class3)
        Robolectric.buildActivity(DisplayingTable::class.java, intent).setup()
    }

    @Test
    fun timetableFillsEveryPeriodCountStart2Offers() {
        // 4 and 5 periods a day, where the middle periods overlap the first and last ones; 7, where
        // one is left to the gap filling; and a six-day week.
        for ((days, weekly) in listOf(5 to 20, 5 to 25, 5 to 35, 6 to 30)) {
            val names = listOf("سعد", "علي", "هند", "منى", "زيد")
            // Each class gets ceil(weekly/10) entries of at most 10 lessons, so 35 gives 10, 10,
            // 10 and 5. Teacher (c + 2k) % 5 differs between classes for the same k, and the
            // subjects skip the blank gSubjects[0].
            val classes = (0 until 3).map { c ->
                (0 until (weekly + 9) / 10).map { k -> "${names[(c + 2 * k) % 5]}:${gSubjects[k + 1]}:${minOf(10, weekly - 10 * k)}:2" }
            }
            assertTimetable(days, weekly, *classes.toTypedArray())
        }
    }

    @Test
    fun tooLongDialogRetriesOrForcesTheFill() {
        // سعد gives all of the second class and half of the first: 30 lessons in 20 periods.
        val a = listOf("سعد:عربي:10:1", "علي:رياضيات:10:2")
        val b = listOf("سعد:عربي:10:1", "سعد:تاريخ:10:2")
        enter(5, 20, a, b)
        // none is null because this fill ends in a dialog rather than a table.
        val (calc, none) = startCalculation()
        assertEquals(null, none)
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button runs the fill again, which ends in another dialog.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(null, await(calc, ShadowDialog.getShownDialogs().size))
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(second !== first)
        // The negative button makes the calculation go on and open the table anyway.
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val intent = shadowOf(calc).nextStartedActivity
        assertEquals(DisplayingTable::class.java.name, intent.component!!.className)
        // Only completeness is checked here: 30 lessons of one teacher cannot fit 20 periods
        // without an overlap.
        assertAllLessons(a, b)
    }
}
