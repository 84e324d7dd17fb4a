package com.ellevan.almisfir.schedule.schoolschedule

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

lateinit var recyclerView: RecyclerView

/**
 * Top-level list, so it is shared by every screen in the process and holds any type.
 */
val objects: ArrayList<Any> = ArrayList()
