/*
 * Runs the setup screen where the user picks the number of school days (5 or 6), the number of
 * grades (3 to 6), the number of classes in each grade (1 to 6) and the weekly lessons per class.
 * onCreate fills the spinners, restores earlier choices from storage and only then attaches
 * listeners, which write each new choice into shared top-level variables and save it. The next
 * button reads the visible class-count spinners and totals them. It builds one two-digit code per
 * class, saves everything and opens Start3_classes_numbers, which reads numGrades from the same
 * shared state.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

class Start2_grades_and_days : AppCompatActivity() {

    private val allSpinners = ArrayList<Spinner>()

    private lateinit var spin1: Spinner
    private lateinit var spin2: Spinner
    private lateinit var spin3: Spinner
    private lateinit var spin4: Spinner
    private lateinit var spin5: Spinner
    private lateinit var spin6: Spinner
    private lateinit var spinDays: Spinner
    private lateinit var spinGrades: Spinner


    private var numOfLessonsSpinner: Spinner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start2_gradess_and_days)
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
  numOfLessonsSpinner = findViewById<Spinner>(R.id.numLessonsInClass)

        val nextbtn = findViewById<ImageButton>(R.id.next_btn)
        val prevbtn = findViewById<ImageButton>(R.id.prev_btn)
        getingInt("totalNumberOfLectures", this, 20)
        nextbtn.setOnClickListener {

            // Only the first numGrades spinners are read, so counts left on hidden spinners are
            // dropped; each selected item is one of the strings "1" to "6".
            numClassesInEachGradeArr.clear()
            for (i in 0 until numGrades) {
                numClassesInEachGradeArr.add(allSpinners[i].selectedItem.toString())
            }

            // Must follow the rebuild above, since it sums the list just filled.
            collectTotalClasses()
            saveArrayList(numClassesInEachGradeArr,"numClassesInEachGradeArr",this.applicationContext )

            var gValArr: ArrayList<String> = ArrayList<String>()

            // one entry per class: grade index followed by class index
            for (i in numClassesInEachGradeArr.indices) {

                val numClasses = numClassesInEachGradeArr[i].toInt()

                for (j in 0 until numClasses) {
                    gValArr.add("" + i + j)
                    Log.i(TAG, "" + i + j)
                }

            }

            Log.i(TAG, "numClassesInEachGradeArr = $numClassesInEachGradeArr")
            // Cleared first so gValues holds only the codes of the current choice, not ones from
            // an earlier visit.
            gValues.clear()

            gValues.addAll(gValArr)
            Log.i(TAG, "gValues = $gValues")
            saveArrayList(gValues,"gValedalues",this )

            val intentin = Intent(baseContext, Start3_classes_numbers::class.java)
            startActivity(intentin)
        }

        prevbtn.setOnClickListener {

            // Returns to the previous screen without saving anything from this one.
            finish()

        }


        // Runs only when a non-empty value is stored; toInt throws NumberFormatException if that
        // value is not numeric.
        if (getingString("numDaysOffset", this.applicationContext).length > 0){
            numDaysOffset = getingString(
                "numDaysOffset",
                this.applicationContext
            ).toInt()
            numGrades = getingString("numDaysOffset",  this.applicationContext).toInt() // 0 or 1
        }



        val gradesTxt: TextView = findViewById(R.id.grades)
        gradesTxt.setTypeface(fnt)
        val daysTxt: TextView = findViewById(R.id.days)
        daysTxt.setTypeface(fnt)
        val classesTxt: TextView = findViewById(R.id.classes)
        classesTxt.setTypeface(fnt)
        // Must come before the restore steps below, which use allSpinners and spinDays.
        initSpinners()

        // A stored list replaces the in-memory one only when it is non-empty.
        if (getArrayList(this,"numClassesInEachGradeArr").size > 0) numClassesInEachGradeArr = getArrayList(this,"numClassesInEachGradeArr")

        if (getingString("numDaysOffset",  this.applicationContext).length > 0) {
            findViewById<Spinner>(R.id.num_days)
                .setSelection(getingString("numDaysOffset", this.applicationContext).toInt())
            numberOfDays = 5
        }
        if (getingString("numGrades",  this.applicationContext).length > 0) {

            findViewById<Spinner>(R.id.num_grades)
                .setSelection(getingString("numGrades", this.applicationContext).toInt())


            for (i in numClassesInEachGradeArr.indices) {
                val numOfClasses = numClassesInEachGradeArr[i].toInt()

                // Count n sits at position n-1 in the "1".."6" adapter, so "4" selects position 3.
                allSpinners[i].setSelection(numOfClasses - 1)

            }

        }

        // Defaults to "5" when nothing is stored; 5 selects position 0 and any other value selects
        // position 1, the "6" entry.
        numberOfDays = getingString("numberOfDays",  this ,"5").toInt()
        if (numberOfDays == 5){
            spinDays.setSelection(0)// = 5
        }else{
            spinDays.setSelection(1)

        }



        // This listener is attached after the selection is restored. It also fires for the
        // selection a Spinner reports after layout, which writes numberOfDays back again; the
        // start day is reset only when the day count changes, so one chosen in settings stays.
        spinDays.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {
                numDaysOffset = position
                // Compared before numberOfDays is overwritten; position 0 means 5 days and 1 means
                // 6.
                val isDaysChanged = numberOfDays != 5 + position

                numberOfDays = 5  +position
                // 6 5
                savingString(numberOfDays.toString(),"numberOfDays",this@Start2_grades_and_days.applicationContext)
                if (isDaysChanged) {
                    // Switching to 6 days sets startDay 0 and switching to 5 sets it to 1.
                    startDay = if (numberOfDays == 6) 0 else 1
                    savingString(startDay.toString(),"startDay",this@Start2_grades_and_days.applicationContext)
                }
                // The lesson choices are multiples of numberOfDays, so they are rebuilt after
                // every day change.
                numClassesCalculating()

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        this.findViewById<Spinner>(R.id.num_grades)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {
                // Keeps the shown count in numGrades but saves the position, so picking "5" sets
                // numGrades to 5 and stores "2".
                numGrades = findViewById<Spinner>(R.id.num_grades).getSelectedItem().toString()
                    .toInt()
                savingString(position.toString(),"numGrades",this@Start2_grades_and_days.applicationContext)
                selecting()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Builds the lesson choices and spinner visibility once for the restored state, before any
        // user action.
        numClassesCalculating()

        selecting()
    }

    /**
     * Offers 4 to 7 lessons a day times numberOfDays, so 6 days give 24, 30, 36 and 42. It
     * preselects eachClassWeeklyLectures when it is in the list and the first entry otherwise, and
     * replaces the adapter and listener on each call.
     */
    private fun numClassesCalculating() {
        Log.i(TAG, "--------numberOfDays = $numberOfDays")
        // numberOfDays will get 5 or 6
        val stringAll = arrayOf(
            (4 * numberOfDays).toString(),
            (5 * numberOfDays).toString(),
            (6 * numberOfDays).toString(),
            (7 * numberOfDays).toString()
        )
        val adapterLessons = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            stringAll
        )
        numOfLessonsSpinner?.setAdapter(adapterLessons)

        val indexToSelect :Int = stringAll.indexOf(eachClassWeeklyLectures.toString())
        var selectedPosition = 0

        if (indexToSelect >= 0)
            selectedPosition = indexToSelect

        numOfLessonsSpinner?.setSelection(selectedPosition)

        numOfLessonsSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int, id: Long
            ) {
                // The position indexes the stringAll of the call that set this listener, so it
                // matches the adapter shown.
                eachClassWeeklyLectures =stringAll[position].toInt()
                savingInt(eachClassWeeklyLectures,"totalNumberOfLectures",this@Start2_grades_and_days.applicationContext)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Resets and sums the counts; an empty list gives 0 and a non-numeric entry makes toInt throw.
     */
    private fun collectTotalClasses() {
        numTotalClasses = 0

        for (i in numClassesInEachGradeArr.indices) {
            numTotalClasses += numClassesInEachGradeArr[i].toInt()
        }
    }

    /**
     * Spinners below numGrades are shown and the rest set INVISIBLE, which keeps their layout
     * space; numGrades 4 hides spinners 5 and 6.
     */
    fun selecting() {
        for (i in allSpinners.indices) {
            if (i < numGrades)
                allSpinners[i].visibility = View.VISIBLE
            else
                allSpinners[i].visibility = View.INVISIBLE
        }
    }

    private fun initSpinners() {

        spin1 = findViewById(R.id.spinner1)
        spin2 = findViewById(R.id.spinner2)
        spin3 = findViewById(R.id.spinner3)
        spin4 = findViewById(R.id.spinner4)
        spin5 = findViewById(R.id.spinner5)
        spin6 = findViewById(R.id.spinner6)
        spinDays = findViewById(R.id.num_days)
        spinGrades = findViewById(R.id.num_grades)


        allSpinners.addAll(listOf(spin1, spin2, spin3, spin4, spin5, spin6))


        val strNumClasses = arrayOf(
            "1", "2", "3", "4", "5", "6"
        )
        // One adapter is shared by all six spinners, which show the same choices.
        val adapterClasses = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            strNumClasses
        )

        spin1.setAdapter(adapterClasses)
        spin2.setAdapter(adapterClasses)
        spin3.setAdapter(adapterClasses)
        spin4.setAdapter(adapterClasses)
        spin5.setAdapter(adapterClasses)
        spin6.setAdapter(adapterClasses)

        // Position equals numberOfDays minus 5, as the day listener assumes.
        val strNamesDays = arrayOf(
           "5", "6"
        )
        val adapterDays = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            strNamesDays
        )
        spinDays.setAdapter(adapterDays)


        // Position equals grade count minus 3, matching the stored numGrades.
        val strNumGrades = arrayOf(
            "3", "4", "5", "6"
        )
        val adapterGrades = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            strNumGrades
        )
        spinGrades.setAdapter(adapterGrades)


    }

}
