/*
 * Loads each class's saved teachers, subjects, lecture counts and priorities. It expands them into
 * one entry per lecture, sorted by class and then priority, and shows in a list how many lectures
 * each teacher holds. The expanded, sorted list is left in sortedcollectedExpandedClassInfo, which
 * Start6Calculating reads to build the timetable. Two checks guard moving on. A teacher with too
 * many weekly lectures triggers an alert and hides the save button. A total that differs from
 * classes × weekly lectures triggers an alert and hides the next button.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Adapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList


class Start5Report : AppCompatActivity() {

    /**
     * Reassigned for every class inside collectingData, so after it runs these refer to the lists
     * loaded for the last value in gValues.
     */
    var saveNamesIndexes: ArrayList<String> = arrayListOf()
    var saveSubjectsIndexes: ArrayList<String> = arrayListOf()
    var savenumLecturesIndexes: ArrayList<String> = arrayListOf()
    var savePerioritiesIndexes: ArrayList<String> = arrayListOf()

    /**
     * Sum of every teacher's count, compared in collectingData with number of classes × weekly
     * lectures.
     */
    private var totalTeachersLecturesPriv: Int = 0
    /**
     * One row per entry of teachersNamesArr, rebuilt by teachersLecturesCounter; the adapter is
     * given this same list object.
     */
    private var eachTeachersCounter = ArrayList<TeacherCounterRow>()
    private var nextBtn: ImageButton? = null

    lateinit var mainAdapter: Adapter
    private lateinit var listView: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start5_report)
        allActs.add(this@Start5Report)

        // Full screen without an action bar
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.hide()

        nextBtn = findViewById(R.id.next_btn5)
        val prevBtn:ImageButton = findViewById(R.id.prev_btn5)


        // Hidden by collectingData when the totals don't match, which blocks going on to the
        // calculation.
        nextBtn?.setOnClickListener {
            val intent = Intent(baseContext, Start6Calculating::class.java)

            startActivity(intent)
        }
        prevBtn.setOnClickListener {
            finish()
        }

        // Must be found before collectingData runs, since that method sets its adapter.
        listView = findViewById(R.id.list_view)

        collectingData()

    }

    private fun collectingData() {
        // Cleared first so a repeated call does not keep rows from an earlier run.
        collectedClassInfo.clear()


        for (items3 in gValues.indices) {
            val gValue = gValues[items3]
            // Keys join the prefix and the class value, so value 3 reads "saveNamesIndexes3"; the
            // four lists are used as parallel lists, one position per teacher of the class.
            saveNamesIndexes = getArrayList(this, "saveNamesIndexes$gValue")
            saveSubjectsIndexes = getArrayList(this, "saveSubjectsIndexes$gValue")
            savenumLecturesIndexes = getArrayList(this, "savenumLecturesIndexes$gValue")
            savePerioritiesIndexes = getArrayList(this, "savePerioritiesIndexes$gValue")

            // gValue.toInt() throws if the stored value is not numeric.
            collectedClassInfo.add(
                CollectedClassRow(
                    gValue.toInt(), saveNamesIndexes, saveSubjectsIndexes, savenumLecturesIndexes,
                    savePerioritiesIndexes
                )
            )

        }
        collectedExpandedClassInfo.clear()


        // One row per lecture, sorted by class and then by priority
        for (items5 in collectedClassInfo.indices) {
            val item5 = collectedClassInfo[items5]
            expandCollectedInfo(item5)
        }
        // sortedWith is stable, so lectures with the same class and priority keep the order
        // expandCollectedInfo produced them in.
        sortedcollectedExpandedClassInfo = collectedExpandedClassInfo.sortedWith(
            compareBy( {it.classValue}, {it.classPerioritie} )
        )
        // The counts read the sorted list, so this call must follow the assignment above.
        teachersLecturesCounter()

        mainAdapter = TeachersReportAdapter(this, R.layout.teacher_report_item, eachTeachersCounter)
        listView.adapter = mainAdapter as TeachersReportAdapter
        for (items7 in eachTeachersCounter.indices) {
            val item7 = eachTeachersCounter[items7]
            totalTeachersLecturesPriv += item7.teacherNumLectures.toInt()
            // Integer division: 30 weekly lectures over 5 days gives 6 per day, 32 over 6 gives 5.
            val eachDayNumberClasses = eachClassWeeklyLectures / numberOfDays
            Log.i(TAG, "eachDayNumberClasses From Report = $eachDayNumberClasses")

            // A teacher is flagged above weekly lectures minus one day's share: with 30 weekly and
            // 6 per day, 24 is allowed and 25 alerts; each flagged teacher opens its own dialog.
            if (item7.teacherNumLectures.toInt() > eachClassWeeklyLectures- eachDayNumberClasses) {
                alertShowing("تم اعطاء ${item7.teacherName} اكثر من عدد الدروس المسموحة   ")

           val saveBtn = findViewById<Button>(R.id.save_btn1)
                // findViewById gives null when this layout has no save_btn1, hence the check.
                if (saveBtn != null) {
                    saveBtn.visibility = View.INVISIBLE
                }
            }
        }

        var numClassesFinal = 0
        // Total number of classes, summed over the stored per-grade counts, each parsed from text.
        val savedNumClassesInEachGradeArr = getArrayList(this, "numClassesInEachGradeArr")
        for (items8 in savedNumClassesInEachGradeArr.indices) {
            numClassesFinal += (savedNumClassesInEachGradeArr[items8].toInt())

        }
        val numClassesTxt: TextView = findViewById(R.id.num_classes_txt)
        // Expected lectures, e.g. 30 weekly lectures × 4 classes shows 120, next to the teachers'
        // total below.
        numClassesTxt.setText((eachClassWeeklyLectures * numClassesFinal).toString())
        val numClassesTxt2: TextView = findViewById(R.id.num_classes_txt2)
        numClassesTxt2.setText(totalTeachersLecturesPriv.toString())
        // Any mismatch, more or fewer, blocks continuing.
        if (totalTeachersLecturesPriv != numClassesFinal * eachClassWeeklyLectures){
            alertShowing(" لا يمكن الاستمرار عدد الدروس  لا يساوي عدد الحصص الموزعة")
            if (nextBtn != null) {
                nextBtn?.visibility = View.INVISIBLE
            }
        }


    }

    private fun alertShowing(alertText: String) {

        val dialog = AlertDialog.Builder(this)
        // The listener does nothing, so the button only closes the dialog.
        val listener = DialogInterface.OnClickListener { dialog, which -> }
        dialog.setMessage(alertText)
            .setPositiveButton("حسنا", listener).show()
    }

    /**
     * Turns a class row into one entry per lecture, each with count 1: a teacher with lecture
     * count "3" yields three identical entries. The subject, count and priority lists must be at
     * least as long as the teacher list.
     */
    private fun expandCollectedInfo(classInfo: CollectedClassRow) {
        val numTeachers = classInfo.classTeachers.size
        for (item1 in 0 until numTeachers){
            val numLectures = classInfo.classLecNums[item1].toInt()

            for (item2 in 0 until numLectures){
                val classSpec = classInfo.classValue
                val teacherSpec = classInfo.classTeachers[item1]
                val subjectSpec = classInfo.classSubjects[item1]
                val prioritySpec = classInfo.classPeriorities[item1]

                collectedExpandedClassInfo.add(
                    CollectedExpandedClassRow(classSpec, teacherSpec, subjectSpec, 1, prioritySpec)
                )


            }
        }
    }

    /**
     * Counts entries whose teacher equals each name exactly; a name with no entries gets 0, and a
     * repeated name gets a repeated row with the same count.
     */
    private fun teachersLecturesCounter() {
        eachTeachersCounter.clear()
        for (items9 in teachersNamesArr.indices) {
            val teachersLnums = sortedcollectedExpandedClassInfo.count {
                it.classTeacher == teachersNamesArr[items9]
            }

            eachTeachersCounter.add(
                TeacherCounterRow(
                    teachersNamesArr[items9], teachersLnums.toString()
                )
            )
        }
    }
}
