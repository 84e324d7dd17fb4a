/*
 * Tests the teacher-names screen Start1_names. The add button appends a blank row, and typing into
 * a row writes into teachersNamesArr at that row's index. The minus button removes a row. The
 * non-blank names are saved under "teachersList". Tests keep the ActivityController so they can
 * drive pause, stop, restart and destroy themselves. rows forces a full measure and layout first,
 * because a ListView only creates row views when it is laid out.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TeacherNamesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = resetGlobals()

    private fun open() = Robolectric.buildActivity(Start1_names::class.java).setup().also { idle() }

    private fun ActivityController<Start1_names>.list(): ListView = get().findViewById(R.id.teachers_lv)

    /** The rows the list shows, laid out as on a phone screen. */
    private fun ActivityController<Start1_names>.rows(): List<View> {
        val lv = list()
        // An exact 1080 by 1920 area is tall enough for every row these tests add. childCount only
        // counts rows that have been laid out.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        lv.layout(0, 0, 1080, 1920)
        return (0 until lv.childCount).map { lv.getChildAt(it) }
    }

    private fun ActivityController<Start1_names>.counter() =
        get().findViewById<TextView>(R.id.info_currentNamesNum).text.toString()

    private fun ActivityController<Start1_names>.add() {
        get().findViewById<View>(R.id.add_btn).performClick(); idle()
    }

    /**
     * setText fires the row's text watcher, which is the same path typing takes.
     */
    private fun View.type(name: String) = findViewById<EditText>(R.id.titleTv).setText(name)
    private fun View.name() = findViewById<EditText>(R.id.titleTv).text.toString()
    private fun View.index() = findViewById<TextView>(R.id.indx_tv).text.toString()

    private fun saved() = getArrayList(app, "teachersList")

    @Test
    fun addButtonAddsAnEmptyRowAndCountsIt() {
        val c = open()
        // The counter shows how many rows the list holds.
        assertEquals("0", c.counter())
        c.add(); c.add()
        assertEquals(2, c.list().adapter.count)
        assertEquals(listOf("", ""), c.rows().map { it.name() })
        assertEquals("2", c.counter())
    }

    @Test
    fun typedNameGoesIntoItsRowAndIsSavedOnPause() {
        val c = open()
        c.add(); c.add()
        c.rows()[1].type("سعد")
        // The untouched first row stays in memory as an empty string.
        assertEquals(arrayListOf("", "سعد"), teachersNamesArr)
        c.pause()
        // Pausing saves the names without the blank ones.
        assertEquals(arrayListOf("سعد"), saved())
    }

    @Test
    fun minusRemovesThatRowCountsAndSaves() {
        val c = open()
        repeat(3) { c.add() }
        // Types n0, n1 and n2 into the three rows.
        c.rows().forEachIndexed { i, row -> row.type("n$i") }
        c.rows()[1].findViewById<View>(R.id.minus_btn).performClick(); idle()
        assertEquals(listOf("n0", "n2"), c.rows().map { it.name() })
        assertEquals(arrayListOf("n0", "n2"), teachersNamesArr)
        assertEquals("2", c.counter())
        // A removal saves at once, without waiting for pause.
        assertEquals(arrayListOf("n0", "n2"), saved())
    }

    @Test
    fun leavingDropsBlankRowsAndReopeningShowsNamesNumbered() {
        val c = open()
        repeat(3) { c.add() }
        c.rows()[0].type("علي")
        c.rows()[2].type("زيد")
        // The full teardown also leaves the non-blank names saved.
        c.pause().stop().destroy()
        assertEquals(arrayListOf("علي", "زيد"), saved())

        // Clearing the in-memory names means the reopened screen must load the saved ones.
        resetGlobals()
        val again = open()
        val rows = again.rows()
        assertEquals(listOf("علي", "زيد"), rows.map { it.name() })
        // The index column numbers rows from 1.
        assertEquals(listOf("1", "2"), rows.map { it.index() })
        assertEquals("2", again.counter())
        // opened once more in the same process, the shared list holds each name once
        again.pause().stop().destroy()
        // No resetGlobals runs here, so teachersListArr still holds the earlier entries when the
        // screen loads again.
        open()
        assertEquals(listOf("علي", "زيد"), teachersListArr.map { it.title })
    }

    // After Next and back, the blank row is gone from the screen as from the saved names, so a
    // row typed into later stays at its name's index.
    @Test
    fun comingBackFromNextShowsOnlyKeptNamesAndTypingStaysAligned() {
        val c = open()
        c.add(); c.add()
        c.rows()[0].type("منير")
        // Stopping and restarting stands for going to the next screen and coming back.
        c.pause().stop().restart().resume(); idle()
        assertEquals(listOf("منير"), c.rows().map { it.name() })
        assertEquals("1", c.counter())
        c.add()
        c.rows()[1].type("نادية")
        assertEquals(listOf("منير", "نادية"), c.rows().map { it.name() })
        assertEquals(listOf("1", "2"), c.rows().map { it.index() })
        assertEquals("2", c.counter())
        c.pause()
        assertEquals(arrayListOf("منير", "نادية"), saved())
    }

    @Test
    fun nextOpensGradesAndDaysAndBackCloses() {
        val c = open()
        c.get().findViewById<View>(R.id.next_btn).performClick()
        val next = shadowOf(c.get()).nextStartedActivity
        assertEquals(Start2_grades_and_days::class.java.name, next.component!!.className)
        Robolectric.buildActivity(Start2_grades_and_days::class.java, next).setup()
        c.get().findViewById<View>(R.id.prev_btn).performClick()
        assertTrue(c.get().isFinishing)
    }

    // Rows stay aligned with teachersNamesArr: an edit after a removal, or an add after edits,
    // writes to and keeps the right names.
    @Test
    fun rowsStayAlignedWithTheNamesAfterRemovalsAndAdds() {
        val c = open()
        repeat(3) { c.add() }
        c.rows().forEachIndexed { i, row -> row.type("n$i") }
        // Removing row 0 shifts n1 and n2 up to rows 0 and 1, so typing into row 1 must replace
        // n2.
        c.rows()[0].findViewById<View>(R.id.minus_btn).performClick(); idle()
        c.rows()[1].type("x")
        assertEquals(arrayListOf("n1", "x"), teachersNamesArr)
        // The added row is blank and goes at the end, and the earlier names stay.
        c.add()
        assertEquals(listOf("n1", "x", ""), c.rows().map { it.name() })
        assertEquals(listOf("1", "2", "3"), c.rows().map { it.index() })
        assertEquals("3", c.counter())
        c.rows()[2].type("y")
        assertEquals(arrayListOf("n1", "x", "y"), teachersNamesArr)
    }
}
