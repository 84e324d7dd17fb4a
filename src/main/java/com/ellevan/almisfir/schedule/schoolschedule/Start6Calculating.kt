package com.ellevan.almisfir.schedule.schoolschedule

import java.util.ArrayList

import kotlin.collections.emptyList

/**
 * Top-level tables shared across screens, one inner list per row, starting empty.
 */
var finalRowNames = ArrayList<ArrayList<String>>(emptyList())
var finalRowLessons = ArrayList<ArrayList<String>>(emptyList())
