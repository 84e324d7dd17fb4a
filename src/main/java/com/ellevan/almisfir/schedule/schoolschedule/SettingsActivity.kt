/*
 * Lets the user rename subjects and pick the day the week starts on. Subjects are copied from the
 * shared gSubjects, skipping index 0, into Model rows shown by SubjectListAdapter. The save button
 * rebuilds gSubjects from those rows, with an empty first entry, and stores it. The start-day
 * spinner saves its chosen position under "startDay" and also sets the shared startDay.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.ellevan.almisfir.schedule.listview.Model
import com.ellevan.almisfir.schedule.listview.SubjectListAdapter

class SettingsActivity : AppCompatActivity() {
    private lateinit var listView: ListView
    private lateinit var subSaveBtn: Button
    lateinit var nextBtn: Button
    lateinit var mainAdapter: Adapter
    var subjectsList = ArrayList<Model>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        //-------------------------------full screen-----------
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //-------------------------------------------------------
        val actionBar = supportActionBar
        actionBar!!.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.hide()
//------------------------------------------------------------------
        subSaveBtn = findViewById(R.id.lessons_names_btn)
        // The save button starts disabled and is disabled again after each save. The same button
        // is also assigned to the shared saveSubjectBtn.
        subSaveBtn.isEnabled = false
        saveSubjectBtn = subSaveBtn

        listSetting()


    }

    private fun listSetting() {

        listView = findViewById(R.id.setting_lessons_lv)
        gValues = getArrayList(this, "gValedalues")
        // Index 0 of gSubjects holds an empty entry, which the save handler always writes, so rows
        // begin at 1. For example, ["", "Math", "Art"] gives two rows.
        for (i in 1 until gSubjects.size){
            subjectsList.add(Model(gSubjects[i]))
        }

        mainAdapter = SubjectListAdapter(this, R.layout.subject_row, subjectsList)
        listView.adapter = mainAdapter as SubjectListAdapter
        subSaveBtn.setOnClickListener {

            // The list is rebuilt as the empty slot at index 0 followed by the row titles in
            // order. This keeps the layout that the loading loop above expects.
            gSubjects.clear()
            gSubjects.add("")
            for (i in 0 until subjectsList.size) {
                gSubjects.add(subjectsList[i].title)
                Log.i(TAG, subjectsList[i].title)
            }
            subSaveBtn.isEnabled = false

            saveArrayList(gSubjects, "gSubjects", this)

            toast(this,"تم الحفظ")


        }
        initDayIndexing()
    }

    fun initDayIndexing() {
        val startDayIndexingSpinner = findViewById<Spinner>(R.id.start_dayIndex)

        val dayWeeks = arrayOf("السبت", "الأحد")

        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item, dayWeeks)

        startDayIndexingSpinner.adapter = adapter

        // The saved value is the spinner position as text. When it is null or empty, index 1, the
        // second of the two days, is selected.
        val start = getingString("startDay", applicationContext)

        if (start != null && start.isNotEmpty()) {
            startDayIndexingSpinner.setSelection(start.toInt())
        } else {
            startDayIndexingSpinner.setSelection(1)
        }
        // set item-selected listener for the day weeks spinner

        startDayIndexingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position is stored both in the shared startDay for this session and in
                // storage, so reopening the screen restores it.
                startDay = position
                savingString(position.toString(), "startDay", applicationContext)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

}
