/*
 * Holds a teacher's name and lecture count, both stored as text.
 */
package com.ellevan.almisfir.schedule.schoolschedule

class TeacherCounterRow(
    val teacherName: String,
    val teacherNumLectures: String,
)
