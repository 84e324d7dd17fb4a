/*
 * Puts the app's top-level variables back to their start values and runs the main looper's pending
 * work, for Robolectric tests; call resetGlobals before each test, because those variables keep
 * their values from one test to the next.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.os.Looper
import org.robolectric.Shadows.shadowOf

// The app keeps its state in top-level variables, which live as long as the test class loader:
// every test starts from the values that a fresh start of the app has.
private val firstSubjects = ArrayList(gSubjects)

fun resetGlobals() {
    fnt = null
    teachersNamesArr = arrayListOf("")
    teachersListArr = ArrayList()
    teachersListView = null
    teachersNumTxt = null
    eachClassWeeklyLectures = 30
    uses = 0
    numberOfDays = 5
    numClassesInEachGradeArr = ArrayList()
    numGrades = 6
    numDaysOffset = 5
    numTotalClasses = 0
    // Copies the snapshot, so a test that adds to or removes from gSubjects leaves firstSubjects
    // intact for the next reset.
    gSubjects = ArrayList(firstSubjects)
    startDay = 0
    gValues = arrayListOf()
    finalArray = arrayListOf()
    collectedClassInfo = arrayListOf()
    collectedExpandedClassInfo = arrayListOf()
    sortedcollectedExpandedClassInfo = listOf()
    finalEmptyTableToFill = arrayListOf()
    allActs = arrayListOf()
    finalRowNames = ArrayList()
    finalRowLessons = ArrayList()
    objects.clear()
}

/** Runs what the main looper holds, as the app's UI thread would. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
