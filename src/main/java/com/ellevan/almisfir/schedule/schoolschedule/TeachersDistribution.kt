/*
 * Lets the user assign teachers, subjects, weekly lesson counts and priorities to up to fifteen
 * rows for one section of one grade, chosen by the "row" and "colum" intent extras. Stored choices
 * are read under keys ending in the row and column strings joined, then placed into the spinners.
 * Every teacher, subject or count change recounts the allocated lessons against
 * eachClassWeeklyLectures, which enables or blocks saving. Saving builds ClassFullModel rows into
 * the shared finalArray at that joined index and writes the four string lists back. It writes them
 * for this section only or, when the dialog's box is checked, for every section of the grade.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ellevan.almisfir.schedule.schoolschedule.ListViews.ClassFullModel

class TeachersDistribution : AppCompatActivity() {

    /**
     * Adapters shared by all fifteen spinners of each column; teachersAdapter holds
     * adaptedNameArray, so its position 0 is the blank entry.
     */
    lateinit var teachersAdapter: ArrayAdapter<String>
    lateinit var subjectsAdapter: ArrayAdapter<String>
    lateinit var numClassesAdapter: ArrayAdapter<String>
    lateinit var perioritiesAdapter: ArrayAdapter<String>
    /**
     * Grade and section indices as strings from the intent; both are set in onCreate before any
     * click handler can run.
     */
    private lateinit var curRow:String
    private lateinit var curCol:String
    lateinit var value:String
    /**
     * Four parallel lists of fifteen spinners, filled in onCreate; the same index in all four
     * lists is one row of the form.
     */
    private var teacherSpinners = ArrayList<Spinner>()
    private var subjectSpinners = ArrayList<Spinner>()
    private var numClassesSpinners = ArrayList<Spinner>()
    private var perioritySpinners = ArrayList<Spinner>()

    /**
     * Per-row strings as loaded from storage or as last saved. After a save they hold only the
     * rows calculating() kept, in row order, so they can be shorter than fifteen.
     */
    var saveNamesIndexes = ArrayList<String>()
    var saveSubjectsIndexes = ArrayList<String>()
    var savenumLecturesIndexes = ArrayList<String>()
    var savePerioritiesIndexes = ArrayList<String>()
    private var lecSumTxt: TextView? = null
    private var lecReqTxt: TextView? = null
    /**
     * Set from the dialog's checkbox just before calculating(); spinnersPositionSaving() reads it
     * to decide whether to copy the rows to the grade's other sections.
     */
    private var ditributeNumberToAll = false
    /**
     * True only while the counted lessons equal eachClassWeeklyLectures; nextBtn refuses to save
     * otherwise.
     */
    private var isLessonsDistributed = false

    val adaptedNameArray = ArrayList<String>()
    private var assigndLecNums = arrayListOf<Int>(0,0,0,0,0,0,0,0,0,0)
    private var fullList = ArrayList<ClassFullModel>()
    private lateinit var nextBtn: ImageButton
    private lateinit var infoBtn: ImageButton


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teachers_distribution)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        if(teachersNamesArr.size < 1){
            toast(this,"لا توجد اسماء بعد")
            finish()
        }
        lecSumTxt = findViewById(R.id.lec_sum_txt)
        lecReqTxt = findViewById(R.id.lec_required_txt)
        infoBtn = findViewById(R.id.info_btn)
        // Shows the target weekly total beside the running total that checkRowComletion() writes
        // into lecSumTxt.
        lecReqTxt?.text = eachClassWeeklyLectures.toString()
        allActs.add(this)

        infoBtn.setOnClickListener { showExplanation() }

        val mActionBar = supportActionBar
        mActionBar!!.setDisplayShowHomeEnabled(false)
        mActionBar.setDisplayShowTitleEnabled(false)
        val mInflater = LayoutInflater.from(this)
        val mCustomView = mInflater.inflate(R.layout.custom_actionbar, null)
        mActionBar.setCustomView(
            mCustomView,
            ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        )
        mActionBar.setDisplayShowCustomEnabled(true)
        // The custom view is attached and then the bar is hidden at once, so no action bar shows.
        mActionBar.hide()

        nextBtn = findViewById(R.id.next_btn4)
        // Starts with the disabled image; checkRowComletion() swaps it once the totals match.
        nextBtn.setImageResource(R.drawable.btn_save_disabled)
        val prevBtn = findViewById<ImageButton>(R.id.prev_btn4)
        nextBtn.setOnClickListener {
            // A grade with a single section saves and closes at once; otherwise showDialog() first
            // asks whether to copy to all sections. Example: for curRow "1" with
            // numClassesInEachGradeArr[1] = "3", the dialog opens.
            val numOfClasses = numClassesInEachGradeArr[curRow.toInt()].toInt()
            if(isLessonsDistributed){
                if(numOfClasses == 1){
                    calculating()
                    finish() }else{
                showDialog()
                }
            }else{
                alertShowing("يجب تساوي الحصص الموزعة مع الحصص الاسبوعية")
            }
        }

        prevBtn.setOnClickListener {
            finish()
        }

        // Both extras must be present, since !! throws otherwise. value joins the two strings, so
        // row "1" and column "2" give "12", which is both the storage key suffix and, through
        // toInt(), the finalArray index.
        curRow = intent.getStringExtra("row")!!
        curCol = intent.getStringExtra("colum")!!
        value = curRow + curCol

        // On a section's first visit, when no priority list is stored, 5000 copies of "2" are
        // written under its key; spinnersPositionLoading() reads that list back just below.
        if (getArrayList(this,"savePerioritiesIndexes" + value).isNullOrEmpty()){
            var d = 0
            while (d<5000){
                d++
                savePerioritiesIndexes.add("2")
            }
            saveArrayList(savePerioritiesIndexes,"savePerioritiesIndexes" + value, applicationContext)
        }
        // Grade is shown 1-based; the section is shown by its letter from gLecturesLetters.
        val gradeShow = (curRow.toInt()+1).toString()
        val showCol = gLecturesLetters[curCol.toInt()]
        findViewById<TextView>(R.id.title_actionbar).text = "الصف $gradeShow : الشعبة $showCol"
        // adapt string array
        adaptedNameArray.add("")
        // The leading blank entry lets position 0 mean no teacher; calculating() drops rows whose
        // teacher is blank.
        adaptedNameArray.addAll(teachersNamesArr)
        // adapters for the spinners
        teachersAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, adaptedNameArray)
        subjectsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gSubjects)
        numClassesAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gnumLectures)
        perioritiesAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, gPeriority)
        // bind spinners to their ids
        teacherSpinners.add( findViewById(R.id.teacher_spin1))
        teacherSpinners.add( findViewById(R.id.teacher_spin2))
        teacherSpinners.add( findViewById(R.id.teacher_spin3))
        teacherSpinners.add( findViewById(R.id.teacher_spin4))
        teacherSpinners.add( findViewById(R.id.teacher_spin5))
        teacherSpinners.add( findViewById(R.id.teacher_spin6))
        teacherSpinners.add( findViewById(R.id.teacher_spin7))
        teacherSpinners.add( findViewById(R.id.teacher_spin8))
        teacherSpinners.add( findViewById(R.id.teacher_spin9))
        teacherSpinners.add( findViewById(R.id.teacher_spin10))
        teacherSpinners.add( findViewById(R.id.teacher_spin11))
        teacherSpinners.add( findViewById(R.id.teacher_spin12))
        teacherSpinners.add( findViewById(R.id.teacher_spin13))
        teacherSpinners.add( findViewById(R.id.teacher_spin14))
        teacherSpinners.add( findViewById(R.id.teacher_spin15))

        subjectSpinners.add( findViewById(R.id.sub_spin1))
        subjectSpinners.add( findViewById(R.id.sub_spin2))
        subjectSpinners.add( findViewById(R.id.sub_spin3))
        subjectSpinners.add( findViewById(R.id.sub_spin4))
        subjectSpinners.add( findViewById(R.id.sub_spin5))
        subjectSpinners.add( findViewById(R.id.sub_spin6))
        subjectSpinners.add( findViewById(R.id.sub_spin7))
        subjectSpinners.add( findViewById(R.id.sub_spin8))
        subjectSpinners.add( findViewById(R.id.sub_spin9))
        subjectSpinners.add( findViewById(R.id.sub_spin10))
        subjectSpinners.add( findViewById(R.id.sub_spin11))
        subjectSpinners.add( findViewById(R.id.sub_spin12))
        subjectSpinners.add( findViewById(R.id.sub_spin13))
        subjectSpinners.add( findViewById(R.id.sub_spin14))
        subjectSpinners.add( findViewById(R.id.sub_spin15))

        numClassesSpinners.add(findViewById(R.id.num_classes_spin1))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin2))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin3))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin4))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin5))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin6))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin7))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin8))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin9))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin10))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin11))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin12))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin13))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin14))
        numClassesSpinners.add(findViewById(R.id.num_classes_spin15))

        perioritySpinners.add( findViewById(R.id.periority_spin1))
        perioritySpinners.add( findViewById(R.id.periority_spin2))
        perioritySpinners.add( findViewById(R.id.periority_spin3))
        perioritySpinners.add( findViewById(R.id.periority_spin4))
        perioritySpinners.add( findViewById(R.id.periority_spin5))
        perioritySpinners.add( findViewById(R.id.periority_spin6))
        perioritySpinners.add( findViewById(R.id.periority_spin7))
        perioritySpinners.add( findViewById(R.id.periority_spin8))
        perioritySpinners.add( findViewById(R.id.periority_spin9))
        perioritySpinners.add( findViewById(R.id.periority_spin10))
        perioritySpinners.add( findViewById(R.id.periority_spin11))
        perioritySpinners.add( findViewById(R.id.periority_spin12))
        perioritySpinners.add( findViewById(R.id.periority_spin13))
        perioritySpinners.add( findViewById(R.id.periority_spin14))
        perioritySpinners.add( findViewById(R.id.periority_spin15))


        // Loading must come before the loop so setSelection below can use the stored strings; when
        // no names are stored, defaults for all fifteen rows replace every list.
        spinnersPositionLoading()
        if(saveNamesIndexes.size < 1) spinnersDefaultPositionLoading()

        for (i in 0 until teacherSpinners.size){
            teacherSpinners[i].adapter = teachersAdapter
            subjectSpinners[i].adapter = subjectsAdapter
            numClassesSpinners[i].adapter = numClassesAdapter
            perioritySpinners[i].adapter = perioritiesAdapter

            teacherSpinners[i].onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    // The row index is passed, but checkRowComletion() recounts every row, so any
                    // change updates the total.
                    checkRowComletion(teacherSpinners.indexOf(p0!!))
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }

            // A blank subject drops the row on save as a blank teacher does, so it recounts too;
            // the recount reads every row, whichever spinner fired.
            subjectSpinners[i].onItemSelectedListener = teacherSpinners[i].onItemSelectedListener

            // Lesson-count changes recount the same way; priority spinners get no listener because
            // priority does not enter the total.
            numClassesSpinners[i].onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long
                ) {
                    checkRowComletion(numClassesSpinners.indexOf(p0!!))
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

            // set loaded spinners position, only for rows that have saved data
            if(saveNamesIndexes.size > 0 && i < saveNamesIndexes.size){
                // getPosition looks each stored string up in its adapter's list. After a save, the
                // stored lists contain only kept rows, so those rows fill the form from the top
                // and blank rows end up at the bottom.
                teacherSpinners[i].setSelection(teachersAdapter.getPosition(saveNamesIndexes[i]))
                subjectSpinners[i].setSelection(subjectsAdapter.getPosition(saveSubjectsIndexes[i]))
                numClassesSpinners[i].setSelection(numClassesAdapter.getPosition(savenumLecturesIndexes[i]))
                perioritySpinners[i].setSelection(perioritiesAdapter.getPosition(savePerioritiesIndexes[i]))
            }
        }



    }

    /**
     * Pads finalArray with 75 blank entries (five times fifteen) when it has fewer than 65, then
     * gathers every row whose four spinners all show a non-empty string. A row with teacher and
     * subject set but count "0" is still kept, though it adds nothing to the total.
     */
    private fun calculating(){
            fullList.clear()
            if(finalArray.size < 65){
                for(l in 0 until 5*teacherSpinners.size) finalArray.add("")
            }


            for (l in 0 until teacherSpinners.size){

                if (teacherSpinners[l].selectedItem.toString().isNotEmpty() && subjectSpinners[l].selectedItem.toString().isNotEmpty() && numClassesSpinners[l].selectedItem.toString().isNotEmpty() && perioritySpinners[l].selectedItem.toString().isNotEmpty()){
                        fullList.add(
                            ClassFullModel(
                                teacherSpinners[l].selectedItem.toString(),
                                subjectSpinners[l].selectedItem.toString(),
                                numClassesSpinners[l].selectedItem.toString(),
                                perioritySpinners[l].selectedItem.toString(),
                            )
                        )
                }
            }


            Log.i(TAG,"teacherSpinners = ${fullList.size}")
            // replace this class's entry with the new list
            finalArray.set(value.toInt(),fullList)
            // Must run after the set above, because spinnersPositionSaving() reads this entry back
            // from finalArray.
            spinnersPositionSaving()

    }

    /**
     * Plain message dialog; its button only closes it.
     */
    private fun alertShowing(msg:String){
       AlertDialog.Builder(this)
           .setMessage(msg)
           .setPositiveButton("حسنا"){
               p0,p1->
           }
           .show()
    }

    /**
     * Rebuilds the four string lists from the stored ClassFullModel rows, so what is saved matches
     * the kept rows and their order exactly. The indexOf check adds value to gValues only once,
     * however often the section is saved.
     */
    private fun spinnersPositionSaving(){
       val newFullList = finalArray[value.toInt()] as ArrayList<ClassFullModel>
        saveNamesIndexes.clear()
        saveSubjectsIndexes.clear()
        savenumLecturesIndexes.clear()
        savePerioritiesIndexes.clear()


        for(k in newFullList){
            saveNamesIndexes.add(k.teacherName)
            saveSubjectsIndexes.add(k.lectureName)
            savenumLecturesIndexes.add(k.lecturesNum)
            savePerioritiesIndexes.add(k.periority)
        }
        if(gValues.indexOf(value) < 0) gValues.add(value)
        // Keys are the list name followed by value, for example "saveNamesIndexes12";
        // spinnersPositionLoading() reads the same keys.
        saveArrayList(saveNamesIndexes,"saveNamesIndexes" + value, applicationContext)
        saveArrayList(saveSubjectsIndexes,"saveSubjectsIndexes" + value, applicationContext)
        saveArrayList(savenumLecturesIndexes,"savenumLecturesIndexes" + value, applicationContext)
        saveArrayList(savePerioritiesIndexes,"savePerioritiesIndexes" + value, applicationContext)
        Log.i(TAG,"value = $value")
        // When copying is chosen, the same four lists are written under curRow + r for every
        // section of this grade, including this one. Only this section's finalArray entry and
        // gValues entry are updated here.
        if(ditributeNumberToAll){
            val numOfClasses = numClassesInEachGradeArr[curRow.toInt()].toInt()
            // Example: curRow "1" with three sections writes keys ending in "10", "11" and "12".
            for(r in 0 until numOfClasses){
                val nextValue = curRow+r.toString()
                saveArrayList(saveNamesIndexes,"saveNamesIndexes" + nextValue, applicationContext)
                saveArrayList(saveSubjectsIndexes,"saveSubjectsIndexes" + nextValue, applicationContext)
                saveArrayList(savenumLecturesIndexes,"savenumLecturesIndexes" + nextValue, applicationContext)
                saveArrayList(savePerioritiesIndexes,"savePerioritiesIndexes" + nextValue, applicationContext)
                Log.i(TAG,"nextValue = $nextValue")
            }
            Log.i(TAG,"value = $value")
            Log.i(TAG,"curCol = $curCol")
            Log.i(TAG,"curRow = $curRow")
        }
    }

    /**
     * Replaces the four lists with the stored ones for value, so it must run after value is built
     * from the intent extras.
     */
    private fun spinnersPositionLoading(){
       Log.i(TAG,"Loaded value = $value")
        saveNamesIndexes  = getArrayList(this,"saveNamesIndexes" + value)
        saveSubjectsIndexes = getArrayList(this,"saveSubjectsIndexes" + value)
        savenumLecturesIndexes = getArrayList(this,"savenumLecturesIndexes" + value)
        savePerioritiesIndexes = getArrayList(this,"savePerioritiesIndexes" + value)
    }

    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * Recounts lessons over all rows, then sets isLessonsDistributed and the save image. Example:
     * counts 5, 3 and 0 on rows with teacher and subject, plus 4 on a row with a blank teacher,
     * give 8; if eachClassWeeklyLectures is 8, saving is enabled. Each count string must parse as
     * an Int.
     */
    @SuppressLint("SetTextI18n")
    fun checkRowComletion(id:Int){
        // Every change recounts, a teacher or subject set back to blank included.
            assigndLecNums.clear()
            var numLessonsAllocated = 0
            numClassesSpinners.forEachIndexed { row, it ->
                val sNum = it.selectedItem.toString()
                // Only positive counts are added, so "0" rows do not change the total, and only
                // rows with a teacher and a subject, the rows that calculating() keeps.
                if(sNum.toInt() > 0 && teacherSpinners[row].selectedItem.toString().isNotEmpty() && subjectSpinners[row].selectedItem.toString().isNotEmpty()) numLessonsAllocated += sNum.toInt()
            }
           lecSumTxt?.text = numLessonsAllocated.toString()
            if(numLessonsAllocated == eachClassWeeklyLectures){
                nextBtn.setImageResource(R.drawable.btn_save)
                isLessonsDistributed = true
            }else{
                nextBtn.setImageResource(R.drawable.btn_save_disabled)
                isLessonsDistributed = false
            }
    }

    override fun onPause() {
        super.onPause()
    }
    /**
     * Fills fifteen default rows: blank teacher, subject gSubjects[v+1] so row 0 gets the second
     * subject, count "0" and priority "2". gSubjects therefore needs at least sixteen entries, and
     * the long stored priority list is replaced in memory by fifteen entries.
     */
    private fun spinnersDefaultPositionLoading() {
        Log.i(TAG,"default spinners loaded")
        saveNamesIndexes.clear()
        saveSubjectsIndexes.clear()
        savenumLecturesIndexes.clear()
        savePerioritiesIndexes.clear()

        for(v in 0 until teacherSpinners.size){
            saveNamesIndexes.add("")
            saveSubjectsIndexes.add(gSubjects[v+1])
            savenumLecturesIndexes.add("0")
            savePerioritiesIndexes.add("2")
        }

    }
    /**
     * The dialog cannot be cancelled, so its save button is the only way out; it saves and closes
     * the activity whether or not the box is checked.
     */
    private fun showDialog(){
       val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alert_ditribution_number_toall)

        val saveBtn:ImageButton = dialog.findViewById(R.id.save_btn)
        val distChecked:CheckBox = dialog.findViewById(R.id.dist_check)

        saveBtn.setOnClickListener{
            // Read before calculating(), because spinnersPositionSaving() checks this flag while
            // saving.
            ditributeNumberToAll = distChecked.isChecked
            Log.i(TAG,"ditributeNumberToAll = $ditributeNumberToAll")
            dialog.dismiss()
            calculating()
            finish()
        }
       
        dialog.show()

    }
    /**
     * Cancelable help dialog; a tap on its image also closes it.
     */
    private fun showExplanation(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.alert_explanation)

        val image:ImageView = dialog.findViewById(R.id.exp_image)

        image.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()

    }
}
