/*
 * Fills a days-by-periods timetable for every class from its single lectures, repeating randomised
 * attempts until no cell is empty or a retry limit is hit. preparingEmptyCells builds an empty
 * table and working lesson lists, then a coroutine runs a fixed chain: end periods, first periods,
 * middle periods, random gaps, single swaps, a double-flip pass, evaluateValues. Most passes place
 * a lesson only where isThereRepeating shows its teacher free in that period across all classes,
 * then drop it from the working list. evaluateValues displays the table, starts another attempt
 * through reseting, or asks the user how to go on.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Filled by the save methods with one row per day and period, each row listing the teacher of
 * every class in table order; top-level so code outside this activity can read it.
 */
var finalRowNames = ArrayList<ArrayList<String>>()
/**
 * Same shape as finalRowNames, holding the subject of each cell instead of the teacher.
 */
var finalRowLessons = ArrayList<ArrayList<String>>()

class Start6Calculating : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start6_calculating)

        //---------------------------------------------------------------
        doTries = eachClassWeeklyLectures * 2
        Log.i(TAG, "totalNumberOfLectures = " + eachClassWeeklyLectures)

        //-------------- Hide The Title Bar ---------------------------------------------
        val bar = supportActionBar
        bar?.setDisplayShowHomeEnabled(false)
        bar?.setDisplayShowTitleEnabled(false)
        bar?.hide()
        //-------------------------------------------------------------------------------
        allActs.add(this)

        progBar = findViewById<ProgressBar>(R.id.calc_prog_bar)

        // Integer division: 30 weekly lectures over 5 days gives 6 periods a day, 32 over 6 gives
        // 5; it indexes SingeDay's periods, so it must not exceed 7.
        eachDayNumberClasses = eachClassWeeklyLectures / numberOfDays
        numberOfClassesIndayMinus1 = eachDayNumberClasses - 1

        // Runs after eachDayNumberClasses is set, since every pass indexes periods with it.
        preparingEmptyCells()
    }

    // Empty-cell count from the latest collectEmpties call; evaluateValues judges each attempt by
    // it.
    private var curNumberOfAllEmpties = 0
    private var fullNumberOfCells = 0
    private lateinit var progBar: ProgressBar
    //-----------------------------------------------------------------------


    private var totalRetries = 0
    private var numberOfClassesIndayMinus1 = 5
    // Replaced in onCreate before any pass runs.
    private var eachDayNumberClasses = 4
    //-----------------------------------------------------------------------
    private var allLessonsTODestribute = ArrayList<List<CollectedExpandedClassRow>>()
    // Working copies of each class's lessons; passes remove a lesson once placed, so a list's size
    // is what is still to place, and index j matches class j of finalEmptyTableToFill.
    private var allLessonsTODestributeTempHolder = ArrayList<ArrayList<CollectedExpandedClassRow>>()

    // Lowest empty count seen so far; starting at 20, an attempt must leave fewer than 20 empty
    // cells before saveTableAndReseting runs.
    private var smallestEmpties = 20
    // Draw limit per cell in the end, first and middle passes; onCreate sets it to twice the
    // weekly lectures, so 30 gives 60.
    private var doTries = 50
    // Past this many attempts evaluateValues may stop with an alert; past twice as many, any
    // attempt with gaps stops with one.
    private var maxTotalRetries = 1000
    //-----------------------------------------------------------------------
    private var collectedFinallEmpties = ArrayList<Int>() //excluding zeros
    // Shared candidate index into the current class's working list; each pass sets it before
    // reading it, so the starting 9 is never used as an index.
    private var curDayTeacherStartingIndex = 9


    // Period offset shared by the end, first and middle passes; each pass sets it and flips it
    // after every class.
    private var shifter = 1

    //-----------------------------------------------------------------------
    class SingeClass(var teacher : String ,
                     var lesson : String)
    // Fixed seven periods per day; classes builds a new list on each access but holds the same
    // SingeClass objects, so writing classes[p].teacher changes the stored period.
    class SingeDay(val class1 : SingeClass,
                   val class2 : SingeClass,
                   val class3 : SingeClass,
                   val class4 : SingeClass,
                   val class5 : SingeClass,
                   val class6 : SingeClass,
                   val class7 : SingeClass )
    {
        val classes: ArrayList<SingeClass>
            get() = arrayListOf(class1,class2,class3,class4,class5,class6, class7)
    }

    // One class's week of six days, so numberOfDays and the save loops' numDaysOffset + 5 must not
    // exceed 6.
    class SixDaysWeek(val day1: SingeDay,
                      val day2: SingeDay,
                      val day3:SingeDay ,
                      val day4: SingeDay,
                      val day5: SingeDay,
                      val day6: SingeDay
    )
    {
        val days: ArrayList<SingeDay>
            get() = arrayListOf(day1,day2,day3,day4,day5,day6)
    }

    // Position of a cell: class index into finalEmptyTableToFill, day index and period index.
    class EmptyCell(val vShoba : Int ,
                    val dayInWeek : Int ,
                    val classInDay: Int
    )

    // Rebuilt by collectEmpties; the filling passes walk it in class, day, period order.
    private var emptyCellsArr =   ArrayList<EmptyCell>()


    private fun preparingEmptyCells() {

        /**
         * Clears the global table and builds one all-empty week per class, with all 42 cells
         * present even when fewer days or periods are used.
         */
        finalEmptyTableToFill.clear()
        for (y in 0 until numTotalClasses) {

            // *************************** add lines for Full week *************************//
            val day1Week = SingeDay(SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("",""));
            val day2Week = SingeDay(SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("",""));
            val day3Week = SingeDay(SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("",""));
            val day4Week = SingeDay(SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("",""));
            val day5Week = SingeDay(SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("",""));
            val day6Week = SingeDay(SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("","") , SingeClass("","")   ,SingeClass("",""), SingeClass("",""));

            finalEmptyTableToFill.add(SixDaysWeek(day1Week,day2Week,day3Week,day4Week,day5Week,day6Week))
            // ****************************************************************************  //
        }
        fullNumberOfCells =  numGrades * (eachDayNumberClasses * numberOfDays)

        /**
         * gValues is sorted so group k holds the lessons of the k-th class value; filter keeps the
         * class-then-priority order of sortedcollectedExpandedClassInfo within each group.
         */
        val classValues = gValues.sortedBy { it }
        for  (classVal in 0 until gValues.size){
            allLessonsTODestribute.add(sortedcollectedExpandedClassInfo.filter { it.classValue ==  classValues[classVal].toInt()  })
        }
        /**
         * Each group is copied into its own ArrayList so passes can remove placed lessons while
         * allLessonsTODestribute keeps the full set.
         */
        for (k in 0 until allLessonsTODestribute.size) {
            allLessonsTODestributeTempHolder.add(java.util.ArrayList(allLessonsTODestribute[k]))
        }

        /**
         * The inner launch reuses the outer coroutine's context, so the whole chain runs on
         * GlobalScope's background dispatcher and dialogs must go through runOnUiThread. Because
         * launch returns at once, a retry that re-enters here through reseting lets the earlier
         * call chain unwind instead of nesting deeper.
         */
        GlobalScope.launch {
            CoroutineScope(this@Start6Calculating.getDispatcherFromCurrentThread(this)).launch {
                distributingFirsts()
            }
        }
    }

    // Returns the given scope's context, so a scope built from it launches on the same dispatcher
    // and as a child of that scope's job.
    fun getDispatcherFromCurrentThread(scope: CoroutineScope): CoroutineContext {
        return scope.coroutineContext

    }

    // Per-period scratch rows for one day: each save loop fills them with one teacher per class,
    // adds them to finalRowNames, then replaces them with new lists.
    var finalRowCalc1 = ArrayList<String>()
    var finalRowCalc2 = ArrayList<String>()
    var finalRowCalc3 = ArrayList<String>()
    var finalRowCalc4 = ArrayList<String>()
    var finalRowCalc5 = ArrayList<String>()
    var finalRowCalc6 = ArrayList<String>()
    var finalRowCalc7 = ArrayList<String>()

    // Same scratch rows as finalRowCalc1 to 7, holding subjects and feeding finalRowLessons.
    var finalRowCalcLessons1 = ArrayList<String>()
    var finalRowCalcLessons2 = ArrayList<String>()
    var finalRowCalcLessons3 = ArrayList<String>()
    var finalRowCalcLessons4 = ArrayList<String>()
    var finalRowCalcLessons5 = ArrayList<String>()
    var finalRowCalcLessons6 = ArrayList<String>()
    var finalRowCalcLessons7 = ArrayList<String>()


    // Reports whether teacherVal already teaches in that period of that day in any class, its own
    // class included. For example, if class 2 has teacher A on day 0, period 3, then (0, "A", 3)
    // is true for every class. An empty teacherVal matches any empty cell in that period.
    private fun isThereRepeating( dayInWeekFnc : Int , teacherVal : String, classInDayF : Int ) : Boolean
    {
        val allTeachers = ArrayList<String>()
        for (l in 0 until finalEmptyTableToFill.size)
        {   allTeachers.add(finalEmptyTableToFill[l].days[dayInWeekFnc].classes[classInDayF].teacher)
        }

        return allTeachers.indexOf(teacherVal) > -1
    }
    //--------------------------------------------------------------------------

     fun distributingFirsts() {
        // shifter = 1 , 2
        for (v in 1 until 3) {

            // Pass 1 starts on the last period and pass 2 on the one before; with 5 periods,
            // shifter 1 targets index 4 and shifter 2 index 3. shifter flips after every class,
            // and the flip carries into the next day, so neighbouring classes aim at different end
            // periods.
            shifter = v

            // from the last day to the first day



            for (i in numberOfDays-1 downTo 0) {
                    classLoop@ for (j in 0 until numTotalClasses) {
                        curDayTeacherStartingIndex = 0

                        var curTryNumber = 0
                        do {
                            // The index advances before the first check, so draws run in list
                            // order 1, 2, up to the last index, then wrap to 0; with 4 lessons
                            // left they go 1, 2, 3, 0, 1.
                            if (curDayTeacherStartingIndex < allLessonsTODestributeTempHolder[j].size - 1) {

                                curDayTeacherStartingIndex += 1
                            } else {
                                curDayTeacherStartingIndex = 0
                            }
                            // A class with a single lesson left ends the class loop for this day,
                            // so the remaining classes get no end lesson on this day in this pass.
                            if((allLessonsTODestributeTempHolder[j].size-1) == 0){
                                break@classLoop
                            }
                            curTryNumber += 1
                        }
                        // Keeps drawing, while draws remain, as long as the teacher is busy
                        // elsewhere in that period or the cell already holds a teacher.
                        while ( (isThereRepeating( i ,  allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classTeacher, (eachDayNumberClasses - shifter )  ) ||
                                 finalEmptyTableToFill[j].days[i].classes[eachDayNumberClasses - shifter].teacher.isNotEmpty())
                                   && curTryNumber < doTries  )

                        // A fit found within doTries draws is written and removed from the working
                        // list; otherwise the cell stays empty for later passes.
                        if (curTryNumber < doTries)
                        {
                            finalEmptyTableToFill[j].days[i].classes[eachDayNumberClasses - shifter ].teacher  = allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classTeacher
                            finalEmptyTableToFill[j].days[i].classes[eachDayNumberClasses - shifter ].lesson  = allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classSubject
                            allLessonsTODestributeTempHolder[j].removeAt(curDayTeacherStartingIndex)
                        }

                        curDayTeacherStartingIndex = 0
                        shifter = if (shifter == 1) 2 else 1
                    }
                    curDayTeacherStartingIndex = 0
                }

        }

        distributingEnds()
    }


    private fun distributingEnds() {
        // shifter = 0 , 1
        for(u in 0 until 2)
        {
            // Pass 0 starts on period 0 and pass 1 on period 1; shifter flips between 0 and 1
            // after each class, so these passes fill the first two periods of each day.
            shifter = u

            for (i in 0 until numberOfDays) {
                classLoop@ for (j in 0 until numTotalClasses) {
                    var curTryNumber = 0

                    do {
                        // Candidate near the tail of the remaining list: with 10 lessons, random 0
                        // to 2 gives 9, 8 or 7, then one less gives 8, 7 or 6. If the first value
                        // is 0 or below, the last index is taken instead, e.g. 2 lessons and
                        // random 1 give 0, so index 1 is used.
                        curDayTeacherStartingIndex = allLessonsTODestributeTempHolder[j].size - 1 - (0 until 3).random()
                        if (curDayTeacherStartingIndex > 0) {
                            curDayTeacherStartingIndex -= 1

                        } else {
                            curDayTeacherStartingIndex = allLessonsTODestributeTempHolder[j].size - 1
                        }

                        // As in distributingFirsts, a class with one lesson left ends this day's
                        // class loop.
                        if((allLessonsTODestributeTempHolder[j].size-1) == 0){
                            break@classLoop
                        }
                        curTryNumber += 1
                    }
                    // Only teacher clashes are checked here; distributingFirsts targets periods 0
                    // and 1 only when a day has fewer than 4 periods.
                    while (isThereRepeating(i, allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classTeacher, shifter) && curTryNumber < doTries)

                    if (curTryNumber < doTries) {
                        // Any exception while placing is caught and logged, and the pass moves on
                        // to the next class.
                        try {
                            finalEmptyTableToFill[j].days[i].classes[shifter].teacher = allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classTeacher
                            finalEmptyTableToFill[j].days[i].classes[shifter].lesson = allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classSubject
                            allLessonsTODestributeTempHolder[j].removeAt(curDayTeacherStartingIndex)
                        }catch (ex : Exception)
                        {
                            Log.i(TAG, "EXCEPTION Firsts")
                        }
                    }
                    curDayTeacherStartingIndex = 0

                    shifter = if (shifter == 1) 0 else 1

                }
                curDayTeacherStartingIndex = 0

            }
        }

        // The call with 0 returns without going on; only the call with -1 continues to
        // emptyFilling.
        ditributingMidds(0)
        ditributingMidds( -1)

    }

    private fun ditributingMidds(theShifter : Int)
    {
        // Middle period index: 5 periods give 2, so shifter 0 targets period 2 and -1 targets
        // period 1; 6 periods give 3, targeting 3 and 2.
        val middleNumber = eachDayNumberClasses / 2
        var numberAvailableAtClassi = 0   // number of lessons left for the current class

        shifter = theShifter

        dayLoop@ for (i in 0 until  numberOfDays) {
            for (j in 0 until  numTotalClasses) {

                var curTryNumber = 0

                do {
                    numberAvailableAtClassi = allLessonsTODestributeTempHolder[j].size
                    // Stops the whole middle pass, for all remaining days and classes, as soon as
                    // the current class has no lessons left.
                    if(numberAvailableAtClassi < 1){
                        break@dayLoop
                    }
                    // Random index lowered by one when above 0, otherwise drawn again: with 5
                    // lessons a first draw of 3 gives 2, and a first draw of 0 gives a fresh draw
                    // in 0 to 4.
                    curDayTeacherStartingIndex = (0 until numberAvailableAtClassi ).random()
                    if (curDayTeacherStartingIndex > 0) {
                        curDayTeacherStartingIndex -= 1

                    } else {
                        curDayTeacherStartingIndex = (0 until numberAvailableAtClassi ).random()
                    }


                    curTryNumber += 1
                }
                while (isThereRepeating(i, allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classTeacher, shifter + middleNumber) && curTryNumber < doTries)

                // With 4 or 5 periods the middle slots overlap the first and last ones, and a
                // filled cell keeps its lesson.
                if (curTryNumber < doTries && finalEmptyTableToFill[j].days[i].classes[shifter + middleNumber].teacher.isEmpty()) {
                    finalEmptyTableToFill[j].days[i].classes[shifter + middleNumber].teacher = allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classTeacher
                    finalEmptyTableToFill[j].days[i].classes[shifter + middleNumber].lesson = allLessonsTODestributeTempHolder[j][curDayTeacherStartingIndex].classSubject
                    allLessonsTODestributeTempHolder[j].removeAt(curDayTeacherStartingIndex)
                }

                // Alternates 0 and -1 per class and carries into the next day.
                shifter = if (shifter  == 0) -1 else 0

            }
        }

        if(theShifter == -1)
        {
            emptyFilling()
        }

    }


    private fun emptyFilling() {
        collectEmpties()
        collectEmpties()
        // Each empty cell gets one random try from its class's remaining lessons; if that teacher
        // clashes in the period, the cell stays empty and the lesson stays in the list.
        for (p in 0 until emptyCellsArr.size)
        {
            // Skips classes with nothing left to place.
            if(allLessonsTODestributeTempHolder.size > 0 && allLessonsTODestributeTempHolder[emptyCellsArr[p].vShoba].size > 0 )
            {
                val numberAvailableAtClassi = allLessonsTODestributeTempHolder[emptyCellsArr[p].vShoba].size
                val randomLessonIndex = (0 until numberAvailableAtClassi).random()

                val teacherFiller = allLessonsTODestributeTempHolder[emptyCellsArr[p].vShoba][randomLessonIndex].classTeacher
                val lessonFiller = allLessonsTODestributeTempHolder[emptyCellsArr[p].vShoba][randomLessonIndex].classSubject

                if(!isThereRepeating(emptyCellsArr[p].dayInWeek , teacherFiller ,emptyCellsArr[p].classInDay))
                {
                    finalEmptyTableToFill[emptyCellsArr[p].vShoba].days[emptyCellsArr[p].dayInWeek].classes[emptyCellsArr[p].classInDay].teacher = teacherFiller
                    finalEmptyTableToFill[emptyCellsArr[p].vShoba].days[emptyCellsArr[p].dayInWeek].classes[emptyCellsArr[p].classInDay].lesson = lessonFiller

                    allLessonsTODestributeTempHolder[emptyCellsArr[p].vShoba].removeAt(randomLessonIndex)

                }
            }
        }

        singleFlipFilling()

    }

    private fun singleFlipFilling(){
        // For each empty cell, scans its class's days and periods for a swap: the scanned cell's
        // lesson moves into the empty cell and the class's first remaining lesson takes the
        // scanned cell. This lets a lesson whose teacher clashes at the empty slot still be placed
        // elsewhere.
        collectEmpties()
        val curNumberOfCellsInLoop = emptyCellsArr.size

        for(jj in 0 until curNumberOfCellsInLoop){
            val curEmptyCellI = emptyCellsArr[jj].vShoba

            for (dday in  0 until numberOfDays){
                for (cclass in 0 until eachDayNumberClasses )
                {
                    if(allLessonsTODestributeTempHolder[curEmptyCellI].size > 0)
                    {
                        val teacherFillerTemp = allLessonsTODestributeTempHolder[curEmptyCellI][0].classTeacher
                        val lessonFillerTemp = allLessonsTODestributeTempHolder[curEmptyCellI][0].classSubject

                        val fiTeacher = finalEmptyTableToFill[curEmptyCellI].days[dday].classes[cclass].teacher
                        val fiClassLesson =  finalEmptyTableToFill[curEmptyCellI].days[dday].classes[cclass].lesson


                        // All three must hold: the new teacher is free at the scanned cell, the
                        // scanned teacher is free at the empty slot, and the slot is still empty,
                        // so each empty cell gets at most one swap. A scanned cell that is itself
                        // empty has teacher "", which matches the empty slot's own "" in
                        // isThereRepeating, so empty cells never serve as partners.
                        if(!isThereRepeating(dday , teacherFillerTemp ,cclass) && !isThereRepeating(emptyCellsArr[jj].dayInWeek , fiTeacher, emptyCellsArr[jj].classInDay)  &&
                            finalEmptyTableToFill[ curEmptyCellI].days [emptyCellsArr[jj].dayInWeek].classes[emptyCellsArr[jj].classInDay].teacher.isEmpty())
                        {
                            // empty cell
                            finalEmptyTableToFill[ curEmptyCellI].days [emptyCellsArr[jj].dayInWeek].classes[emptyCellsArr[jj].classInDay].teacher  = fiTeacher
                            finalEmptyTableToFill[ curEmptyCellI].days [emptyCellsArr[jj].dayInWeek].classes[emptyCellsArr[jj].classInDay].lesson  = fiClassLesson

                            //curFlip cell
                            finalEmptyTableToFill[ curEmptyCellI].days [dday].classes[cclass].teacher  = teacherFillerTemp
                            finalEmptyTableToFill[ curEmptyCellI].days [dday].classes[cclass].lesson  = lessonFillerTemp

                            // The placed lesson was taken from index 0, so that entry is removed.
                            allLessonsTODestributeTempHolder[curEmptyCellI].removeAt( 0)

                        }

                    }
                }
            }
        }

        doubleFlipEmptyForceFilling()
    }

    //--------------------------------------------------------------------------------
    private fun indexToFill(  searchedName : String ) : List<Int>
    {
        // Returns [day, period] of the first slot, searched day by day and period by period, where
        // searchedName teaches in no class, or an empty list if that teacher is busy in every
        // slot; it does not check the class's own cell there.
        for(v in  0 until numberOfDays){
            for (x in 0 until eachDayNumberClasses){
                if(!isThereRepeating( v , searchedName , x )  )
                {
                    return listOf(v,x)
                }
            }
        }
        return emptyList()
    }
//--------------------------------------------------------------------------------
    private fun doubleFlipEmptyForceFilling(){

        //--------------  Start Filling Final Top and Bottom Teachers  -----------------------------------------------------------------------------
        collectEmpties()

        if(emptyCellsArr.size > 0) {

            var randomeNumber = 0
            for (k in 0 until emptyCellsArr.size) {

                randomeNumber = (0 until allLessonsTODestributeTempHolder[emptyCellsArr[k].vShoba].size).random()

                if (allLessonsTODestributeTempHolder[emptyCellsArr[k].vShoba].size > randomeNumber ) {

                    val curTeacher = allLessonsTODestributeTempHolder[emptyCellsArr[k].vShoba][randomeNumber].classTeacher
                    val curLesson = allLessonsTODestributeTempHolder[emptyCellsArr[k].vShoba][randomeNumber].classSubject
                    var curCellIndexToFillWithNewtop = EmptyCell( 0,0,0)
                    var curBottomToFillWithTopTeacher = EmptyCell( 0,0,0)

                    //check if we have empty place for the curTeacher
                    val indexForfillingCurTeacher = indexToFill(curTeacher )

                    // Goes on only when indexToFill finds some day and period where curTeacher is
                    // free in every class.
                    if (indexForfillingCurTeacher.isNotEmpty()) {

                        val curBottomTeacher = finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[emptyCellsArr[k].dayInWeek].classes[emptyCellsArr[k].classInDay ].teacher
                        val curBottomLesson = finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[emptyCellsArr[k].dayInWeek].classes[emptyCellsArr[k].classInDay ].lesson


                        curBottomToFillWithTopTeacher = EmptyCell(emptyCellsArr[k].vShoba,emptyCellsArr[k].dayInWeek, emptyCellsArr[k].classInDay)

                        // check if we have plase to fill the curBottomTeacher
                        val indexForfillingCurBottom = indexToFill( curBottomTeacher)

                        // Goes on only when the cell's current teacher is also free in some slot.
                        if (indexForfillingCurBottom.isNotEmpty()) {
                            val curBottomTeacherNew = finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[emptyCellsArr[k].dayInWeek].classes[emptyCellsArr[k].classInDay ].teacher
                            val curBottomLessonNew = finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[emptyCellsArr[k].dayInWeek].classes[emptyCellsArr[k].classInDay ].lesson

                            curCellIndexToFillWithNewtop = EmptyCell(emptyCellsArr[k].vShoba,emptyCellsArr[k].dayInWeek, emptyCellsArr[k].classInDay)

                            // check if that cell is already filled with CurBottomTeacher
                            if (!isThereRepeating(curCellIndexToFillWithNewtop.dayInWeek, curBottomTeacherNew, curCellIndexToFillWithNewtop.classInDay)) {
                                finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[curBottomToFillWithTopTeacher.dayInWeek].classes[curBottomToFillWithTopTeacher.classInDay].teacher = curTeacher
                                finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[curBottomToFillWithTopTeacher.dayInWeek].classes[curBottomToFillWithTopTeacher.classInDay].lesson = curLesson

                                finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[curCellIndexToFillWithNewtop.dayInWeek].classes[curCellIndexToFillWithNewtop.classInDay].teacher = curBottomTeacher
                                finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[curCellIndexToFillWithNewtop.dayInWeek].classes[curCellIndexToFillWithNewtop.classInDay].lesson = curBottomLesson

                                finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[emptyCellsArr[k].dayInWeek].classes[emptyCellsArr[k].classInDay].teacher = curBottomTeacherNew
                                finalEmptyTableToFill[emptyCellsArr[k].vShoba].days[emptyCellsArr[k].dayInWeek].classes[emptyCellsArr[k].classInDay].lesson = curBottomLessonNew

                                allLessonsTODestributeTempHolder[emptyCellsArr[k].vShoba].removeAt(randomeNumber)
                            }
                        }
                    }
                    //--------------------------------------------------------------------------------
                }
            }
        }

        // Runs whatever this pass changed; the empty count it reads comes from the collectEmpties
        // call at the top of this method.
        evaluateValues()
    }

    //--------------------------------------------------------------------------------
    private fun evaluateValues(){

        // Three smallest distinct counts from earlier attempts: [7, 3, 5, 3, 9] gives [3, 5, 7];
        // the current count is not in the list yet.
        val collectedTopThreeFinallEmpties = collectedFinallEmpties.sortedBy { it }.distinct().take(3)

        // No empty cell left, so the table is stored and shown.
        if ( curNumberOfAllEmpties < 1)
        {
            printTable()
        }
        else if((totalRetries > maxTotalRetries) && collectedTopThreeFinallEmpties.indexOf(curNumberOfAllEmpties) > -1 )
        {
            // After 1000 attempts, stop once the current count equals one of the three best seen;
            // after 2000, stop at any count. The dialog is posted to the main thread because this
            // chain runs in a background coroutine.
            runOnUiThread{tooLongAlert()}
        }
        else if(totalRetries > maxTotalRetries * 2)
        {
            runOnUiThread {   tooLongAlert() }
        }
        else {

            // Records this attempt and starts another; a new best goes through
            // saveTableAndReseting first, otherwise reseting starts over directly, and both end in
            // preparingEmptyCells launching the next attempt.
            totalRetries += 1
            collectedFinallEmpties.add(curNumberOfAllEmpties)


            // Logs progress once every 100 attempts.
            if(totalRetries % 100 == 0) {
                Log.i(TAG, "TR = " + totalRetries + "    EMTS = " + curNumberOfAllEmpties + " : smallestEmpties = " + smallestEmpties + " ")
            }

            if (curNumberOfAllEmpties < smallestEmpties) {
                smallestEmpties = curNumberOfAllEmpties
                saveTableAndReseting()
            }else{
                reseting()
            }


        }
    }
    //--------------------------------------------------------------------------------
    private fun tooLongAlert()
    {
        // When this shows, no attempt is running, since evaluateValues returned without resetting;
        // the table still holds the attempt that triggered the alert.
        Log.i(TAG , "----- Too Long Alert")
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("لم يتمكن البرنامج من الغاء جميع التقاطعات")
        alertDialog.setMessage(
                " التوزيع يأخذ وقتاً اكثر من اللازم!  . تستطيع تقليل حصص المعلمين او اعادة توزيع الاولوية\n هل تريد عرض أفضل  نتيجة؟ "
        )

        alertDialog.setPositiveButton("حاول مرة اخرى"
        ) { dialog, id ->

            totalRetries = 0
            // Positive button: the retry history is cleared and a fresh search starts.
            collectedFinallEmpties.clear()
            collectedFinallEmpties = ArrayList<Int>()
            reseting()

        }
        // Negative button: the remaining lessons go into the gaps of the current table.
        alertDialog.setNegativeButton("اكمل بأي حال"
        ) { dialog, id ->

            forceFillingWithIntraction()
        }
        alertDialog.show()
    }

    //-----------------------------------------------------------------
    //==================================================================

    private fun forceFillingWithIntraction(){
        // Runs on the main thread from the dialog button. Each empty cell takes the first
        // remaining lesson of its class with no isThereRepeating check, so a teacher may end up in
        // two classes in the same period. Classes with nothing left keep their gaps.
        Log.i(TAG , "--------------------------- forceFillingWithIntraction")
        collectEmpties()

        for (h in 0 until emptyCellsArr.size)
        {
            if(allLessonsTODestributeTempHolder[emptyCellsArr[h].vShoba].size > 0)
            {
                val teacherFiller = allLessonsTODestributeTempHolder[emptyCellsArr[h].vShoba][0].classTeacher
                val lessonFiller = allLessonsTODestributeTempHolder[emptyCellsArr[h].vShoba][0].classSubject

                finalEmptyTableToFill[emptyCellsArr[h].vShoba].days[emptyCellsArr[h].dayInWeek].classes[ emptyCellsArr[h].classInDay].teacher = teacherFiller
                finalEmptyTableToFill[emptyCellsArr[h].vShoba].days[emptyCellsArr[h].dayInWeek].classes[ emptyCellsArr[h].classInDay].lesson = lessonFiller

                allLessonsTODestributeTempHolder[emptyCellsArr[h].vShoba].removeAt(0)

            }else{
                Log.i(TAG  , "The " + emptyCellsArr[h].vShoba + " Teachers Are Finished" )
            }

        }

        printTable()

    }

    // ---------------------- Find Empty Cells --------------------------
    private fun collectEmpties() {
        curNumberOfAllEmpties = 0
        emptyCellsArr.clear()
        emptyCellsArr = ArrayList<EmptyCell>()
        // Only the first eachDayNumberClasses periods of each day are scanned, and a cell counts
        // only when both teacher and lesson are empty.
        for (q in 0 until numTotalClasses) {
            for (t in 0 until numberOfDays) {
                for (s in 0 until eachDayNumberClasses) {
                    val curValueTeacher = finalEmptyTableToFill[q].days[t].classes[s].teacher
                    val curValueLesson = finalEmptyTableToFill[q].days[t].classes[s].lesson
                    if (curValueTeacher.isEmpty() && curValueLesson.isEmpty()) {
                        emptyCellsArr.add(EmptyCell( q  ,  t , s ))
                        curNumberOfAllEmpties += 1
                    }

                }
            }
        }
    }
//******************************************************************
    private fun printTable() {
        saveTableAndDisplaying()
    }

    //------------------------------------------------------------------
    private fun saveTableAndReseting()
    {
        collectEmpties()
        Log.i( TAG , "Emtiesssss = " + emptyCellsArr.size )

        var sss = ""
        // Builds a log line of lessons still unplaced per class, such as " : 0 : 2 : 1".
        for(i in 0 until allLessonsTODestributeTempHolder.size){
            sss = sss + " : " + allLessonsTODestributeTempHolder[i].size
        }

        Log.i(TAG  , "sizes =  " + sss)

        // Rows are rebuilt from scratch: for each of numDaysOffset + 5 days, one row per period
        // lists each class's teacher in table order, so 5 days, 5 periods and 3 classes give 25
        // rows of 3 names.
        finalRowNames.clear()
        finalRowLessons.clear()
///---------------------------------------------------------------------------------------------------------
        for (u in 0 until numDaysOffset + 5 ) {
            for (l in 0 until finalEmptyTableToFill.size) {

                // Adding the collected classes to the finalRowCalc




                finalRowCalc1.add(finalEmptyTableToFill[l].days[u].class1.teacher)
                finalRowCalc2.add(finalEmptyTableToFill[l].days[u].class2.teacher)
                finalRowCalc3.add(finalEmptyTableToFill[l].days[u].class3.teacher)
                finalRowCalc4.add(finalEmptyTableToFill[l].days[u].class4.teacher)
                finalRowCalc5.add(finalEmptyTableToFill[l].days[u].class5.teacher)
                finalRowCalc6.add(finalEmptyTableToFill[l].days[u].class6.teacher)
                finalRowCalc7.add(finalEmptyTableToFill[l].days[u].class7.teacher)


                finalRowCalcLessons1.add(finalEmptyTableToFill[l].days[u].class1.lesson)
                finalRowCalcLessons2.add(finalEmptyTableToFill[l].days[u].class2.lesson)
                finalRowCalcLessons3.add(finalEmptyTableToFill[l].days[u].class3.lesson)
                finalRowCalcLessons4.add(finalEmptyTableToFill[l].days[u].class4.lesson)
                finalRowCalcLessons5.add(finalEmptyTableToFill[l].days[u].class5.lesson)
                finalRowCalcLessons6.add(finalEmptyTableToFill[l].days[u].class6.lesson)
                finalRowCalcLessons7.add(finalEmptyTableToFill[l].days[u].class7.lesson)

            }



            //==========================================================================================
            //                            Collecting all row for all classes in that row day !
            //=========================================================================================

                if(eachDayNumberClasses == 4)
                {
                    // The branch matching the day's period count keeps only that many period rows;
                    // counts outside 4 to 7 add no rows for the day.
                    Log.i(TAG , "444444444444444444444444444444444444444444" )
                    finalRowNames.add(finalRowCalc1)
                    finalRowNames.add(finalRowCalc2)
                    finalRowNames.add(finalRowCalc3)
                    finalRowNames.add(finalRowCalc4)

                    finalRowLessons.add(finalRowCalcLessons1)
                    finalRowLessons.add(finalRowCalcLessons2)
                    finalRowLessons.add(finalRowCalcLessons3)
                    finalRowLessons.add(finalRowCalcLessons4)
                }else if(eachDayNumberClasses == 5)
                {
                    Log.i(TAG , "5555555555555555555555" )
                    finalRowNames.add(finalRowCalc1)
                    finalRowNames.add(finalRowCalc2)
                    finalRowNames.add(finalRowCalc3)
                    finalRowNames.add(finalRowCalc4)

                    finalRowLessons.add(finalRowCalcLessons1)
                    finalRowLessons.add(finalRowCalcLessons2)
                    finalRowLessons.add(finalRowCalcLessons3)
                    finalRowLessons.add(finalRowCalcLessons4)

                    finalRowNames.add(finalRowCalc5)
                    finalRowLessons.add(finalRowCalcLessons5)

                }else if(eachDayNumberClasses == 6)
                {
                    finalRowNames.add(finalRowCalc1)
                    finalRowNames.add(finalRowCalc2)
                    finalRowNames.add(finalRowCalc3)
                    finalRowNames.add(finalRowCalc4)

                    finalRowLessons.add(finalRowCalcLessons1)
                    finalRowLessons.add(finalRowCalcLessons2)
                    finalRowLessons.add(finalRowCalcLessons3)
                    finalRowLessons.add(finalRowCalcLessons4)

                    finalRowNames.add(finalRowCalc5)
                    finalRowLessons.add(finalRowCalcLessons5)

                    finalRowNames.add(finalRowCalc6)
                    finalRowLessons.add(finalRowCalcLessons6)

                }else if(eachDayNumberClasses == 7)
                {
                    finalRowNames.add(finalRowCalc1)
                    finalRowNames.add(finalRowCalc2)
                    finalRowNames.add(finalRowCalc3)
                    finalRowNames.add(finalRowCalc4)

                    finalRowLessons.add(finalRowCalcLessons1)
                    finalRowLessons.add(finalRowCalcLessons2)
                    finalRowLessons.add(finalRowCalcLessons3)
                    finalRowLessons.add(finalRowCalcLessons4)

                    finalRowNames.add(finalRowCalc5)
                    finalRowLessons.add(finalRowCalcLessons5)

                    finalRowNames.add(finalRowCalc6)
                    finalRowLessons.add(finalRowCalcLessons6)

                    finalRowNames.add(finalRowCalc7)
                    finalRowLessons.add(finalRowCalcLessons7)
                }




            // New lists replace the scratch rows because finalRowNames holds the ones just added;
            // clearing them instead would empty those stored rows.
            finalRowCalc1 = ArrayList<String>()
            finalRowCalc2 = ArrayList<String>()
            finalRowCalc3 = ArrayList<String>()
            finalRowCalc4 = ArrayList<String>()
            finalRowCalc5 = ArrayList<String>()
            finalRowCalc6 = ArrayList<String>()
            finalRowCalc7 = ArrayList<String>()

            finalRowCalcLessons1 = ArrayList<String>()
            finalRowCalcLessons2 = ArrayList<String>()
            finalRowCalcLessons3 = ArrayList<String>()
            finalRowCalcLessons4 = ArrayList<String>()

            finalRowCalcLessons5 = ArrayList<String>()
            finalRowCalcLessons6 = ArrayList<String>()
            finalRowCalcLessons7 = ArrayList<String>()

        }



        //***********************************************************************************************************
        savingString(finalRowNames.size.toString() , "finalRowNamesSize" , this)

        reseting()
    }

    //----------------------------------------------------------------------
    private fun saveTableAndDisplaying()
    {
        // Builds the same rows as saveTableAndReseting, then opens DisplayingTable instead of
        // starting another attempt, and finishes this activity.
        collectEmpties()
        Log.i( TAG , "Emtiesssss = " + emptyCellsArr.size )

        var sss = ""
        for(i in 0 until allLessonsTODestributeTempHolder.size){
            sss = sss + " : " + allLessonsTODestributeTempHolder[i].size
        }

        Log.i(TAG  , "sizes =  " + sss)

        finalRowNames.clear()
        finalRowLessons.clear()
///------------------------------------------------------------------------------------
        for (u in 0 until numDaysOffset + 5 ) {
            for (l in 0 until finalEmptyTableToFill.size) {

                // Adding the collected classes to the finalRowCalc




                finalRowCalc1.add(finalEmptyTableToFill[l].days[u].class1.teacher)
                finalRowCalc2.add(finalEmptyTableToFill[l].days[u].class2.teacher)
                finalRowCalc3.add(finalEmptyTableToFill[l].days[u].class3.teacher)
                finalRowCalc4.add(finalEmptyTableToFill[l].days[u].class4.teacher)
                finalRowCalc5.add(finalEmptyTableToFill[l].days[u].class5.teacher)
                finalRowCalc6.add(finalEmptyTableToFill[l].days[u].class6.teacher)
                finalRowCalc7.add(finalEmptyTableToFill[l].days[u].class7.teacher)


                finalRowCalcLessons1.add(finalEmptyTableToFill[l].days[u].class1.lesson)
                finalRowCalcLessons2.add(finalEmptyTableToFill[l].days[u].class2.lesson)
                finalRowCalcLessons3.add(finalEmptyTableToFill[l].days[u].class3.lesson)
                finalRowCalcLessons4.add(finalEmptyTableToFill[l].days[u].class4.lesson)
                finalRowCalcLessons5.add(finalEmptyTableToFill[l].days[u].class5.lesson)
                finalRowCalcLessons6.add(finalEmptyTableToFill[l].days[u].class6.lesson)
                finalRowCalcLessons7.add(finalEmptyTableToFill[l].days[u].class7.lesson)

            }



            //==========================================================================================
            //                            Collecting all row for all classes in that row day !
            //=========================================================================================

            if(eachDayNumberClasses == 4)
            {
                Log.i(TAG , "444444444444444444444444444444444444444444" )
                finalRowNames.add(finalRowCalc1)
                finalRowNames.add(finalRowCalc2)
                finalRowNames.add(finalRowCalc3)
                finalRowNames.add(finalRowCalc4)

                finalRowLessons.add(finalRowCalcLessons1)
                finalRowLessons.add(finalRowCalcLessons2)
                finalRowLessons.add(finalRowCalcLessons3)
                finalRowLessons.add(finalRowCalcLessons4)
            }else if(eachDayNumberClasses == 5)
            {
                Log.i(TAG , "5555555555555555555555" )
                finalRowNames.add(finalRowCalc1)
                finalRowNames.add(finalRowCalc2)
                finalRowNames.add(finalRowCalc3)
                finalRowNames.add(finalRowCalc4)

                finalRowLessons.add(finalRowCalcLessons1)
                finalRowLessons.add(finalRowCalcLessons2)
                finalRowLessons.add(finalRowCalcLessons3)
                finalRowLessons.add(finalRowCalcLessons4)

                finalRowNames.add(finalRowCalc5)
                finalRowLessons.add(finalRowCalcLessons5)

            }else if(eachDayNumberClasses == 6)
            {
                finalRowNames.add(finalRowCalc1)
                finalRowNames.add(finalRowCalc2)
                finalRowNames.add(finalRowCalc3)
                finalRowNames.add(finalRowCalc4)

                finalRowLessons.add(finalRowCalcLessons1)
                finalRowLessons.add(finalRowCalcLessons2)
                finalRowLessons.add(finalRowCalcLessons3)
                finalRowLessons.add(finalRowCalcLessons4)

                finalRowNames.add(finalRowCalc5)
                finalRowLessons.add(finalRowCalcLessons5)

                finalRowNames.add(finalRowCalc6)
                finalRowLessons.add(finalRowCalcLessons6)

            }else if(eachDayNumberClasses == 7)
            {
                finalRowNames.add(finalRowCalc1)
                finalRowNames.add(finalRowCalc2)
                finalRowNames.add(finalRowCalc3)
                finalRowNames.add(finalRowCalc4)

                finalRowLessons.add(finalRowCalcLessons1)
                finalRowLessons.add(finalRowCalcLessons2)
                finalRowLessons.add(finalRowCalcLessons3)
                finalRowLessons.add(finalRowCalcLessons4)

                finalRowNames.add(finalRowCalc5)
                finalRowLessons.add(finalRowCalcLessons5)

                finalRowNames.add(finalRowCalc6)
                finalRowLessons.add(finalRowCalcLessons6)

                finalRowNames.add(finalRowCalc7)
                finalRowLessons.add(finalRowCalcLessons7)
            }




            finalRowCalc1 = ArrayList<String>()
            finalRowCalc2 = ArrayList<String>()
            finalRowCalc3 = ArrayList<String>()
            finalRowCalc4 = ArrayList<String>()
            finalRowCalc5 = ArrayList<String>()
            finalRowCalc6 = ArrayList<String>()
            finalRowCalc7 = ArrayList<String>()

            finalRowCalcLessons1 = ArrayList<String>()
            finalRowCalcLessons2 = ArrayList<String>()
            finalRowCalcLessons3 = ArrayList<String>()
            finalRowCalcLessons4 = ArrayList<String>()

            finalRowCalcLessons5 = ArrayList<String>()
            finalRowCalcLessons6 = ArrayList<String>()
            finalRowCalcLessons7 = ArrayList<String>()

        }



        //***********************************************************************************************************

        savingString(finalRowNames.size.toString() , "finalRowNamesSize" , this)

        val intent = Intent( baseContext , DisplayingTable::class.java)
        intent.putExtra("parent" , ""  )
        intent.putExtra("pupilsss" , "false"  )
        startActivity(intent)


        finish()
    }

    // Empties the shared rows and both lesson collections; preparingEmptyCells then rebuilds the
    // empty table and working lists from sortedcollectedExpandedClassInfo and launches the next
    // attempt.
    private fun reseting()
    {
        finalRowNames.clear()
        finalRowLessons.clear()
        allLessonsTODestributeTempHolder.clear()
        allLessonsTODestribute.clear()


            finalRowCalc1.clear()
            finalRowCalc2.clear()
            finalRowCalc3.clear()
            finalRowCalc4.clear()
            finalRowCalc5.clear()
            finalRowCalc6.clear()

            finalRowCalcLessons1.clear()
            finalRowCalcLessons2.clear()
            finalRowCalcLessons3.clear()
            finalRowCalcLessons4.clear()

            finalRowCalcLessons5.clear()
            finalRowCalcLessons6.clear()


        allLessonsTODestributeTempHolder.clear()
        allLessonsTODestributeTempHolder = ArrayList<ArrayList<CollectedExpandedClassRow>>()
        preparingEmptyCells()
    }

    //***************************************************************************
    class doAsync(val handler: ()-> Unit) : AsyncTask<Void, Void, Void>() {
        /**
         * Runs handler on the AsyncTask background thread and returns null, as the task yields no
         * result.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            handler()

            return null
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {

        super.onDestroy()
    }


}
