package com.ellevan.almisfir.schedule.schoolschedule.ListViews

/**
 * One filled row of TeachersDistribution, all four values as the spinners show them.
 */
class ClassFullModel(
    val teacherName: String,
    val lectureName: String,
    val lecturesNum: String,
    val periority: String,
)
