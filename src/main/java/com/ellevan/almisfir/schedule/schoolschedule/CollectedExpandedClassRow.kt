package com.ellevan.almisfir.schedule.schoolschedule

/**
 * One lesson of a class, as Start5Report expands the saved rows: a row given 3 lessons yields 3
 * of these.
 */
class CollectedExpandedClassRow(
    val classValue: Int,
    val classTeacher: String,
    val classSubject: String,
    val classLecNum: Int,
    val classPerioritie: String,
)
