package com.ellevan.almisfir.schedule.schoolschedule

/**
 * The saved rows of one class: parallel lists read by index together.
 */
class CollectedClassRow(
    val classValue: Int,
    val classTeachers: ArrayList<String>,
    val classSubjects: ArrayList<String>,
    val classLecNums: ArrayList<String>,
    val classPeriorities: ArrayList<String>,
)
