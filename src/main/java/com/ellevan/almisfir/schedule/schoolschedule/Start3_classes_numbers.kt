/*
 * Shows one row per grade in a RecyclerView through MainAdapter, with a next button that opens
 * Start5Report and a previous button that closes this screen. The rows come from getObject, which
 * refills the file-level objects list from numGrades. That value is set on the previous setup
 * screen.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageButton

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ellevan.almisfir.schedule.schoolschedule.adapter.MainAdapter

/**
 * Top-level lateinit, assigned in onCreate; reading it before then throws
 * UninitializedPropertyAccessException.
 */
lateinit var recyclerView: RecyclerView

/**
 * File-level list that getObject clears and refills on each call and then returns.
 */
val objects = ArrayList<Any>()

class Start3_classes_numbers : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start3_classes_numbers)
        allActs.add(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //Hide activity Title Bar
        val actionBar: ActionBar = supportActionBar!!
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)

        actionBar.hide()

        val nextbtn = findViewById<ImageButton>(R.id.next_btn2)
        val prevbtn = findViewById<ImageButton>(R.id.prev_btn2)

        nextbtn.setOnClickListener {

            // This screen is not finished, so going back returns to it.
            val intentnext = Intent(baseContext, Start5Report::class.java)
            startActivity(intentnext)


        }
        prevbtn.setOnClickListener {

            finish()


        }

        recyclerView = findViewById(R.id.recycler_View)
        val adapter = MainAdapter(this, getObject())
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))

    }

    // Adds the first element of getHorizontalData(1, i) for each grade i from 0 to numGrades-1;
    // numGrades 0 leaves the list empty.
    private fun getObject(): ArrayList<Any> {

        objects.clear()
        for (i in 0 until numGrades) {
            objects.add(getHorizontalData(1, i.toString())[0])
        }
        return objects
    }

}
