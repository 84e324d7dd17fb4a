package com.ellevan.almisfir.schedule.listview

/**
 * One editable name row: a teacher in Start1_names or a subject in SettingsActivity.
 */
class Model(var title: String)
