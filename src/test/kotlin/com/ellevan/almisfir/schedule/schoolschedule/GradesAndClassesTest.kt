/*
 * Drives Start2_grades_and_days and Start3_classes_numbers under Robolectric. Choices are made by
 * spinner position, and each is followed by idle() so the deferred selection callbacks run. The
 * intent started by Next is captured and replayed to build Start3, whose outer and inner
 * RecyclerViews are measured and laid out by hand so their view holders exist before the cards are
 * read.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GradesAndClassesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One spinner per possible grade; spinner i holds grade i's class count.
     */
    private val classSpinners = listOf(R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5, R.id.spinner6)

    // Robolectric's Spinner.setSelection calls the listener at once by default; a device calls it
    // only after layout, as this property makes Robolectric do.
    @Before
    fun setUp() {
        resetGlobals()
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun tearDown() {
        // Cleared so that test classes run later in the same JVM keep the default.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun start2() = Robolectric.buildActivity(Start2_grades_and_days::class.java).setup().also { idle() }

    private fun ActivityController<*>.spinner(id: Int): Spinner = get().findViewById(id)

    private fun ActivityController<*>.pick(id: Int, position: Int) {
        // Idling after each pick lets the deferred selection callback run before the next step
        // reads state.
        spinner(id).setSelection(position); idle()
    }

    private fun ActivityController<*>.lessonChoices() = spinner(R.id.numLessonsInClass).adapter.let { a ->
        (0 until a.count).map { a.getItem(it).toString() }
    }

    private fun ActivityController<*>.visibleClassSpinners() =
        classSpinners.count { spinner(it).visibility == View.VISIBLE }

    /** Chooses grades (3 to 6), days (5 or 6), weekly lessons and each grade's class count, then taps Next. */
    private fun ActivityController<*>.fillAndNext(grades: Int, days: Int, counts: List<Int>, lessons: Int = -1): android.content.Intent {
        // Spinner positions are offsets: grades 3 to 6 sit at 0 to 3, days 5 or 6 at 0 or 1, and n
        // classes at n - 1.
        pick(R.id.num_grades, grades - 3)
        pick(R.id.num_days, days - 5)
        // lessons is a position in the weekly-lesson list, not a count; -1 keeps the current
        // choice.
        if (lessons >= 0) pick(R.id.numLessonsInClass, lessons)
        counts.forEachIndexed { i, n -> pick(classSpinners[i], n - 1) }
        get().findViewById<View>(R.id.next_btn).performClick()
        return shadowOf(get()).nextStartedActivity
    }

    private fun RecyclerView.layOut() {
        // Without a measure and layout pass, findViewHolderForAdapterPosition finds no holder and
        // the !! in cards() throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Each grade row of Start3 as the list of its cards. */
    private fun ActivityController<*>.cards(): List<List<View>> {
        val outer = get().findViewById<RecyclerView>(R.id.recycler_View).apply { layOut() }
        return (0 until outer.adapter!!.itemCount).map { g ->
            val inner = outer.findViewHolderForAdapterPosition(g)!!.itemView
                .findViewById<RecyclerView>(R.id.inner_recyclerView).apply { layOut() }
            (0 until inner.adapter!!.itemCount).map { inner.findViewHolderForAdapterPosition(it)!!.itemView }
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun gradesShowClassSpinnersAndDaysRebuildLessonChoices() {
        val c = start2()
        // The first grade option is 3, so three class spinners show at start.
        assertEquals(3, c.visibleClassSpinners())
        // The five-day options are 4 to 7 lessons a day times 5; six days give the same factors
        // times 6.
        assertEquals(listOf("20", "25", "30", "35"), c.lessonChoices())
        c.pick(R.id.num_grades, 3)
        assertEquals(6, c.visibleClassSpinners())
        c.pick(R.id.num_grades, 1)
        assertEquals(4, c.visibleClassSpinners())
        c.pick(R.id.num_days, 1)
        assertEquals(listOf("24", "30", "36", "42"), c.lessonChoices())
        assertEquals(6, numberOfDays)
        // 30 is offered for both day counts, so the weekly choice survives the switch.
        assertEquals("30", c.spinner(R.id.numLessonsInClass).selectedItem)
    }

    @Test
    fun nextStoresClassCountsAndKeysAndOpensStart3() {
        val next = start2().fillAndNext(4, 5, listOf(2, 1, 3, 1))
        assertEquals(Start3_classes_numbers::class.java.name, next.component!!.className)
        assertEquals(arrayListOf("2", "1", "3", "1"), getArrayList(app, "numClassesInEachGradeArr"))
        // One key per class, grade index then class index: grades with 2, 1, 3 and 1 classes give
        // 00, 01, 10, 20, 21, 22 and 30, 7 in all.
        val keys = arrayListOf("00", "01", "10", "20", "21", "22", "30")
        assertEquals(keys, getArrayList(app, "gValedalues"))
        assertEquals(keys, gValues)
        assertEquals(7, numTotalClasses)
    }

    @Test
    fun reopeningStart2ShowsTheStoredChoices() {
        val first = start2()
        // Position 3 of the six-day list is 42.
        first.fillAndNext(5, 6, listOf(1, 2, 3, 4, 5), lessons = 3)
        // The first screen is destroyed so the next one starts from what was stored and from the
        // globals.
        first.pause().stop().destroy()

        val again = start2()
        assertEquals("42", again.spinner(R.id.numLessonsInClass).selectedItem)
        assertEquals(42, getingInt("totalNumberOfLectures", app))
        // After a restart the screen takes its choices from the stored values alone.
        again.pause().stop().destroy()
        resetGlobals()
        val restarted = start2()
        assertEquals("5", restarted.spinner(R.id.num_grades).selectedItem)
        assertEquals("6", restarted.spinner(R.id.num_days).selectedItem)
        assertEquals(listOf("1", "2", "3", "4", "5"), classSpinners.take(5).map { restarted.spinner(it).selectedItem })
        assertEquals(5, restarted.visibleClassSpinners())
        assertEquals(5, numGrades)
        assertEquals(6, numberOfDays)
        assertEquals(1, numDaysOffset)
    }

    @Test
    fun start3ShowsEachGradesClassCardsAndATapOpensThatClass() {
        val next = start2().fillAndNext(3, 5, listOf(2, 1, 3))
        val c = Robolectric.buildActivity(Start3_classes_numbers::class.java, next).setup()
        idle()
        val cards = c.cards()
        // Grades of 2, 1 and 3 classes give cards in those numbers; the third grade's cards show
        // their letters in order and grade "3".
        assertEquals(listOf(2, 1, 3), cards.map { it.size })
        assertEquals(listOf("أ", "ب", "ج"), cards[2].map { it.text(R.id.class_letter) })
        assertEquals(listOf("3", "3", "3"), cards[2].map { it.text(R.id.grade_num) })
        assertEquals("1", cards[0][1].text(R.id.grade_num))

        // Third grade, second card: grade index "2" is sent as row and position "1" as colum.
        // Building TeachersDistribution with that intent checks that it starts with these extras.
        cards[2][1].performClick()
        val open = shadowOf(c.get()).nextStartedActivity
        assertEquals(TeachersDistribution::class.java.name, open.component!!.className)
        assertEquals("2", open.getStringExtra("row"))
        assertEquals("1", open.getStringExtra("colum"))
        Robolectric.buildActivity(TeachersDistribution::class.java, open).setup()
    }

    @Test
    fun start3NextOpensReportAndBackCloses() {
        val next = start2().fillAndNext(3, 5, listOf(1, 1, 1))
        val c = Robolectric.buildActivity(Start3_classes_numbers::class.java, next).setup()
        // Next opens Start5Report; Back finishes Start3 itself.
        c.get().findViewById<View>(R.id.next_btn2).performClick()
        assertEquals(Start5Report::class.java.name, shadowOf(c.get()).nextStartedActivity.component!!.className)
        c.get().findViewById<View>(R.id.prev_btn2).performClick()
        assertTrue(c.get().isFinishing)
    }

    // The weekly-lesson choice falls back to the first option when the current count is not a
    // multiple offered for the new day count; a Next after fewer grades drops the earlier extra ones.
    @Test
    fun lessonFallbackAndShrinkingGradesStoreOnlyTheShownGrades() {
        val c = start2()
        // Position 3 on five days is 35.
        c.pick(R.id.numLessonsInClass, 3)
        assertEquals(35, eachClassWeeklyLectures)
        // Worked case: 35 is not among 24, 30, 36 and 42, so 24 is taken and stored.
        c.pick(R.id.num_days, 1)
        assertEquals("24", c.spinner(R.id.numLessonsInClass).selectedItem)
        assertEquals(24, getingInt("totalNumberOfLectures", app))
        c.fillAndNext(6, 6, listOf(1, 1, 1, 1, 1, 2))
        // The same screen, now with 3 grades of 1, 2 and 1 classes, replaces the six-grade lists:
        // keys 00, 10, 11 and 20, 4 classes.
        c.fillAndNext(3, 6, listOf(1, 2, 1))
        assertEquals(arrayListOf("1", "2", "1"), getArrayList(app, "numClassesInEachGradeArr"))
        assertEquals(arrayListOf("00", "10", "11", "20"), getArrayList(app, "gValedalues"))
        assertEquals(4, numTotalClasses)
    }
}
