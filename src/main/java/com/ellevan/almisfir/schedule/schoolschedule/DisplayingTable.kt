/*
 * Shows a weekly timetable as a grid built from the shared lists finalRowNames and
 * finalRowLessons, with one row per lesson slot and a header row before each day, and lets the
 * user edit, check and share it. onCreate loads rows from storage when the shared lists hold fewer
 * than two, then builds the views. Row swaps (long press, then tap), single-cell swaps and popup
 * renames change only TextViews, then call updateArraysFromLayout, which reads the grid back into
 * those lists and re-runs layoutOverlapChecking. Saving writes the rebuilt rows under indexed
 * keys, either from the buttons or in onDestroy when isSaveRequired is set. Display slot j shows
 * stored row eachClassWeeklyLectures - j - 1. Within a row the cells run from the last column to
 * the first, with a day cell last, so every reader of the grid reverses both orders.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream

/**
 * Activity keeping the swap selection, the row views, the per-day counter views and the intent
 * flags in fields; the grid lists themselves are declared outside this class.
 */
class DisplayingTable : AppCompatActivity() {

    private lateinit var mainDisplayLayout: LinearLayout
    /**
     * Read from the intent in onCreate. When true, names are blanked, rows get no edit listeners,
     * the rename box is hidden and updateArraysFromLayout keeps no rows.
     */
    private var isPupil:Boolean = false
    /**
     * Set from the intent; onDestroy saves only while it is true, and arrSaving clears it once it
     * writes a row.
     */
    private var isSaveRequired:Boolean = false
    /**
     * Set after an image is offered for sharing; onResume then may show the rating prompt.
     */
    var isShared = false
    var isWorned = false
    /**
     * Number of times the rating prompt was declined, persisted under noRateNum; onResume stops
     * prompting once it reaches 5.
     */
    var noRateNum = 0
    /**
     * First cell picked by singleSwapping, shown in blue until the swap ends or is cancelled; null
     * means no cell is picked yet.
     */
    private var firstLessonTxt: TextView? = null
    private var firstNameTxt: TextView? = null
    /**
     * Second cell of a single swap, read by singleDoSwapping.
     */
    private var secondLessonTxt: TextView? = null
    private var secondNameTxt: TextView? = null

    /**
     * Display data-slot index j of each picked cell, with header rows not counted.
     */
    private var firstSwappedRow: Int = 0
    private var secondSwappedRow: Int = 0
    private var cntr = 0
    private var nameToRename: TextView? = null
    /**
     * Row chosen by long press and painted green; originalColor keeps its former color so it can
     * be restored on deselect or swap.
     */
    private var selectedRow: LinearLayout? = null
    private var originalColor: Int? = null

    /**
     * Rows rebuilt by updateArraysFromLayout in stored order, each with its cells from column 0
     * up; arrSaving writes these lists.
     */
    private var fullNamesTextsArr = ArrayList<ArrayList<String>>()
    private var fullLessonsTextsArr = ArrayList<ArrayList<String>>()


    /**
     * Header rows and data rows in display order, reversed at the end of onCreate.
     */
    private var allRowsLayouts = ArrayList<LinearLayout>()
    private var allDaysLayouts = ArrayList<LinearLayout>()
    /**
     * Per-day views for the day's lesson count and its longest run, one of each per day, indexed
     * by day in nameMarking.
     */
    private var lecsNumber = ArrayList<TextView>()
    private var maxLecsNumber = ArrayList<TextView>()
    /**
     * Stored row count, read from the finalRowNamesSize key; it stays 0 when that key is empty.
     */
    private var finalRowNamesSize: Int = 0
    /**
     * Lesson slots per day, recomputed in onCreate; header rows fall at display indices that are
     * multiples of this value plus one.
     */
    var eachDayNumberClasses:Int = 6

    private lateinit var managePermissions: ManagePermissions
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private val permissionsRequestCode = 123
    /**
     * Column of the first picked cell, -1 until one is picked; a second pick in another column is
     * refused.
     */
    private var firstItemColumn: Int = -1
    var holder = ArrayList<ArrayList<ArrayList<String>>>()



    /**
     * Loads the rows and wires the buttons. For each slot it then adds a header row where a day
     * starts, followed by the slot's data row, and finally marks rows with clashes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_displaying_table)

        // Integer division: 30 weekly lectures over 5 days gives 6, and 32 over 5 also gives 6,
        // because the remainder is dropped.
        eachDayNumberClasses = (eachClassWeeklyLectures/ numberOfDays)



        mainDisplayLayout = findViewById(R.id.ll_main_layout)

        // A missing extra gives null, and null.toBoolean() is false, so the activity falls back to
        // the editable teacher view.
        isPupil = intent.getStringExtra("pupilsss").toBoolean()
        isSaveRequired = intent.getStringExtra("isSaveRequired").toBoolean()


        allActs.add(this)

        // The !! throws if the theme provides no support action bar.
        val abar = supportActionBar!!
        abar.setDisplayShowHomeEnabled(false)
        abar.setDisplayShowTitleEnabled(false)


        // The custom bar view fills the bar; its Toolbar parent's padding and insets are zeroed
        // below so it spans the full width.
        val viewActionBar = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_displaying, null)
        this.window.setFlags(
           WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val params = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        abar.setCustomView(viewActionBar, params)
        abar.setDisplayShowCustomEnabled(true)


        abar.title = "جاري الحساب"
        val save_img_btn: Button = findViewById(R.id.save_img_btn)


        save_img_btn.setTextColor(Color.WHITE)
        var parent = viewActionBar.parent as Toolbar
        parent.setPadding(0, 0, 0, 0)//for tab otherwise give space in tab
        parent.setContentInsetsAbsolute(0, 0)


        val save_btn1: Button = findViewById(R.id.save_btn1)
        val save_btn2: Button = findViewById(R.id.save_btn2)
        val prev_btn: Button= findViewById(R.id.prev_btn)
        save_btn1.setTextSize(20.0f)
        save_btn2.setTextSize(20.0f)
        val renameCheckBox: CheckBox = findViewById(R.id.rename_check_box)
        renameCheckBox.setTextSize(20.0f)

        save_btn1.setTextColor(Color.WHITE)
        save_btn2.setTextColor(Color.WHITE)
        prev_btn.setTextSize(20.0f)
        prev_btn.setTextColor(Color.WHITE)


        save_btn1.setTypeface(fnt)
        save_btn2.setTypeface(fnt)
        prev_btn.setTypeface(fnt)
        renameCheckBox.setTypeface(fnt)


        // Pupils cannot rename, so the box is hidden while still keeping its space in the layout.
        if (isPupil){
            renameCheckBox.visibility = View.INVISIBLE
        }


        // Captures mainDisplayLayout as drawn and hands it to saveImage, which checks the
        // permission again before writing.
        save_img_btn.setOnClickListener {
            if (isStoragePermited()) {
                val _image = getScreenShot(mainDisplayLayout)
                saveImage(_image)
            }else{

                toast(this, "نحتاج صلاحية حفظ الصور")
            }
        }

        // The stored size is read only when non-empty, so toInt is never called on an empty
        // string.
        if (getingString("finalRowNamesSize", this.applicationContext).length>0){
            finalRowNamesSize = getingString("finalRowNamesSize", this.applicationContext).toInt()
        }



        // Both save buttons read the grid back first, so arrSaving writes what is on screen.
        save_btn1.setOnClickListener {
            updateArraysFromLayout()
            arrSaving()
        }

        save_btn2.setOnClickListener {
            updateArraysFromLayout()
            arrSaving()
        }

        // Empties the shared lists so the next open reloads from storage, calls endAllActivities,
        // then closes this screen.
        prev_btn.setOnClickListener {
            finalRowNames.clear()
            finalRowLessons.clear()
            endAllActivities()
            finish()
        }



        // Fewer than two rows in memory means nothing is loaded yet. Rows 0 to finalRowNamesSize -
        // 1 are then read from the keys finalRowNames0, finalRowLessons0 and so on.
        if (finalRowNames.size <2){

            for (i in 0 until finalRowNamesSize){
                val rowNames = getArrayList(this,"finalRowNames$i")
                finalRowNames.add(rowNames)
                val rowLessons = getArrayList(this,"finalRowLessons$i")
                finalRowLessons.add(rowLessons)
            }
        }


        // Still fewer than two rows means there is no table: the screen closes and no views are
        // built.
        if(finalRowNames.size <2) {
            Toast.makeText(this,"لم تقم بانشاء جدول بعد",Toast.LENGTH_SHORT).show()
            finish()
        }else {
            // First index into gWeekDays for the day labels. It is the stored startDay, or else 1
            // when numDaysOffset is below eachClassWeeklyLectures and 0 otherwise; the default is
            // saved so later opens reuse it.
            var dayOffSet:Int = if(getingString("startDay", this.applicationContext).isNotEmpty())
                getingString("startDay", this.applicationContext).toInt()
            else {
                (if (numDaysOffset<eachClassWeeklyLectures) {
                   1
                }else{
                    0
                }).also { savingString(it.toString(), "startDay", this.applicationContext) }
            }

            // A non-empty stored startDay replaces the default chosen above, which is saved too.
            if(getingString("startDay", this.applicationContext).isNotEmpty())dayOffSet = getingString("startDay", this.applicationContext).toInt()

            val inflater = LayoutInflater.from(this)
            // Adds one data row per weekly slot, with a header row before each day. With 30 slots
            // and 6 per day this adds 35 rows, with headers at display indices 0, 7, 14, 21 and
            // 28. That is the i % (eachDayNumberClasses + 1) test the readers use.
            for (j in 0 until eachClassWeeklyLectures) {
                val containerLayout = LinearLayout(baseContext)
                containerLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                containerLayout.orientation = LinearLayout.HORIZONTAL
                containerLayout.gravity = Gravity.LEFT


                // Stripes rows by slot index j; layoutOverlapChecking later restripes them by
                // their position in allRowsLayouts.
                if (j%2 == 0){
                    containerLayout.setBackgroundColor(Color.WHITE)
                }else{
                    containerLayout.setBackgroundColor(Color.LTGRAY)
                }

                val lessonsBuffer = ArrayList<TextView>()
                val namesBuffer = ArrayList<TextView>()

                // header row at the start of each day
                if (j % (eachDayNumberClasses) == 0) {
                    val newContainerLayout = LinearLayout(baseContext)
                    // Header cells, one per column of row j, with white text on the day color.
                    for (i in finalRowNames[j].size - 1 downTo 0) {
                        val v1 = inflater.inflate(R.layout.shelf_layout, null)
                        val n1 = v1.findViewById<TextView>(R.id.name_txt)
                        val l1 = v1.findViewById<TextView>(R.id.lesson_txt)

                        n1.setTypeface(fnt)
                        l1.setTypeface(fnt)

                        n1.setTextColor(Color.WHITE)
                        l1.setTextColor(Color.WHITE)
                        namesBuffer.add(n1)
                        lessonsBuffer.add(l1)

                        newContainerLayout.addView(v1)

                        v1.layoutParams.width = 400// fixed width for the shelf cell

                        v1.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.my_day_blue
                            )
                        )
                    }
                    // Header rows also enter allRowsLayouts. They have no day cell, so their last
                    // child is a column cell.
                    allRowsLayouts.add(newContainerLayout)

                    mainDisplayLayout.addView(newContainerLayout)

                    val classesNumBuffer = ArrayList<String>()
                    // Cells were added from the last column, so reversing puts column 0 at index 0
                    // for the letters. lessonsBuffer stays in the order the cells were added and
                    // gets the reversed numbers, so each letter and its number land on the same
                    // column.
                    namesBuffer.reverse()


                    // Numbers the classes of each grade. With numClassesInEachGradeArr of 2 and 3,
                    // columns 0 to 4 get grade numbers 1, 1, 2, 2, 2 and the letters
                    // gLecturesLetters[0], [1], [0], [1], [2], each string reversed.
                    if (gLecturesLetters.size > 0 && namesBuffer.size>0) {
                        var count = 0
                        var classNum = 1
                        for (i in numClassesInEachGradeArr.indices){
                            for (k in 0 until numClassesInEachGradeArr[i].toInt()) {
                                classesNumBuffer.add(classNum.toString())
                                // An index past the end of namesBuffer or gLecturesLetters is
                                // caught, and that cell keeps its text.
                                try{
                                    namesBuffer[count].text = gLecturesLetters[k].reversed()
                                }catch (e: Exception){}

                                count += 1
                            }
                            classNum += 1
                        }

                    }


                    classesNumBuffer.reverse()
                        for (i in classesNumBuffer.indices) {
                            lessonsBuffer[i].text = classesNumBuffer[i]
                        }

                }
                // Data cells for slot j, built from the last column down to column 0, so the view
                // order is the reverse of the stored order.
                for (i in finalRowNames[j].size - 1 downTo 0) {
                    val v1 = inflater.inflate(R.layout.shelf_layout, null)
                    val n1 = v1.findViewById<TextView>(R.id.name_txt)
                    val l1 = v1.findViewById<TextView>(R.id.lesson_txt)

                    n1.setTypeface(fnt)
                    l1.setTypeface(fnt)

                    if (!isPupil) {
                        // With the rename box ticked, tapping a name opens the teacher picker for
                        // this cell; otherwise it highlights every lesson of that name through
                        // nameMarking.
                        n1.setOnClickListener {
                            val _nameTxt = it.findViewById<TextView>(R.id.name_txt)
                            val renameCheckBox = findViewById<CheckBox>(R.id.rename_check_box)
                            if (renameCheckBox.isChecked) {
                                renaming(n1, 1, i, l1)
                            } else {
                                val _name = _nameTxt.text.toString()
                                nameMarking(_name)
                                Log.i(TAG, "_name = " + _nameTxt.text)

                            }
                        }


                        // With the rename box ticked, tapping a lesson renames it and passes l1 as
                        // both views, so the whole-column rename matches the lesson text in both
                        // arguments. Otherwise the tap feeds singleSwapping with slot j and column
                        // i.
                        l1.setOnClickListener {
                            val _nameTxt = (it.parent as View).findViewById<TextView>(R.id.name_txt)

                            val renameCheckBox = findViewById<CheckBox>(R.id.rename_check_box)
                            if (renameCheckBox.isChecked) {
                                renaming(l1, 2, i, l1)
                            } else {
                                singleSwapping(it as TextView, _nameTxt, j, i)
                            }
                        }
                    }

                    if (!isPupil) {
                        // Display slot j shows stored row eachClassWeeklyLectures - j - 1; with 30
                        // slots, slot 0 shows row 29.
                        n1.text = finalRowNames[eachClassWeeklyLectures - j - 1][i]
                    } else {
                        n1.text = ""
                        // In the pupil view names are blank and save_btn1 is hidden, while
                        // save_btn2 stays visible.
                        save_btn1.visibility = View.INVISIBLE
                    }
                    l1.text = finalRowLessons[eachClassWeeklyLectures - j - 1][i]

                    containerLayout.addView(v1)
                    v1.layoutParams.width = 400// fixed width for the shelf cell
                    if (!isPupil) {
                        // A long press selects this row in green, moves the selection here from
                        // another row, or deselects it when it is already selected. The
                        // ColorDrawable cast holds because every row was given a plain background
                        // color.
                        containerLayout.setOnLongClickListener(View.OnLongClickListener {

                            if (selectedRow == null) {
                                selectedRow = it as LinearLayout
                                originalColor = (it.background as ColorDrawable).color
                                it.setBackgroundColor(Color.GREEN)
                            } else if (it != selectedRow) {
                                selectedRow!!.setBackgroundColor(originalColor!!)
                                selectedRow = null
                                originalColor = (it.background as ColorDrawable).color
                                it.setBackgroundColor(Color.GREEN)
                                selectedRow = it as LinearLayout
                            } else {
                                selectedRow!!.setBackgroundColor(originalColor!!)
                                selectedRow = null
                            }
                            true
                        })

                        // Tapping any row while one is selected swaps the two rows' cells. Tapping
                        // the selected row itself swaps it with itself, which only deselects it.
                        containerLayout.setOnClickListener {
                            if (selectedRow != null) {
                                swapContents(selectedRow!!, it)
                            }
                        }
                    }

                    // DayName Container
                    if (i == 0) {
                        // The day cell is added after column 0, so it is always the last child of
                        // a data row; that is why the swap and read-back loops stop one child
                        // short.
                        val v = inflater.inflate(R.layout.shelf_layout_day, null)
                        val t = v.findViewById<TextView>(R.id.day_txt)
                        t.setTextColor(Color.WHITE)

                        //Branch split the week days and rest of columns number
                        if (j % eachDayNumberClasses == 0){
                            t.typeface = fnt
                            // The bound check stops labeling once dayOffSet passes the end of
                            // gWeekDays.
                            if (dayOffSet < gWeekDays.size){
                                t.text = gWeekDays[dayOffSet]
                                dayOffSet += 1
                            }
                        } else {
                            t.text = ""
                            // These offsets count back from the next header. With 6 slots a day,
                            // slots 1 to 4 get a label, the lessons counter, a label and the run
                            // counter, and slot 5 stays blank. With 5 slots, (j + 5) % 5 matches
                            // the header test, so the first label never shows; with 4 slots the
                            // lessons counter takes that label's slot 3. lecsNumber and
                            // maxLecsNumber gain one view per day, and nameMarking indexes them by
                            // day.
                            if ((j + 5) % eachDayNumberClasses == 0 && eachDayNumberClasses > 4) {
                                t.text = "حصص اليوم"
                                t.textSize = 10F
                                t.typeface = fnt
                            } else if ((j + 4) % eachDayNumberClasses == 0 || (j + 5) % eachDayNumberClasses == 0) {
                                lecsNumber.add(t)
                                t.text = "00"
                                t.textSize = 12F
                            } else if ((j + 3) % eachDayNumberClasses == 0) {

                                t.text = "حصص متتالية"
                                t.textSize = 10F
                                t.typeface = fnt
                            } else if ((j + 2) % eachDayNumberClasses == 0) {
                                maxLecsNumber.add(t)
                                t.text = "00"
                                t.textSize = 12F
                            }

                            // Only day cells outside a day's first slot get this blue; the
                            // day-name cell keeps the layout's own background.
                            v.setBackgroundColor(Color.rgb(117, 153, 255))
                        }
                        containerLayout.addView(v)
                        v.layoutParams.width = 400

                    }
                }

                allRowsLayouts.add(containerLayout)
                mainDisplayLayout.addView(containerLayout)
            }


            // Reversed so that index 0 is the last displayed row; of the methods here, only the
            // striping in layoutOverlapChecking depends on this order.
            allRowsLayouts.reverse()
            // Warns when the rows came from memory while no size is stored.
            if (getingString("finalRowNamesSize", this.applicationContext).isEmpty())toast(this, "قاعدة البيانات فارغة")


            layoutOverlapChecking()

        }

    }


    /**
     * Swaps name and lesson texts cell by cell between two rows and leaves the day cell (last
     * child) in place, then ends the selection and reads the grid back. Both rows are expected to
     * have the same number of children.
     */
    private fun swapContents(one: View, two: View) {
        val rowOne = one as ViewGroup
        for (i in 0 until rowOne.childCount - 1) {
            val cellOne = rowOne.getChildAt(i)
            val cellTwo = (two as ViewGroup).getChildAt(i)
            val names  = cellOne as ViewGroup
            val name  = names.getChildAt(0) as TextView
            val lesson  = names.getChildAt(1) as TextView
            val names2  = cellTwo as ViewGroup
            val name2  = names2.getChildAt(0) as TextView
            val lesson2  = names2.getChildAt(1) as TextView
            val tempName = name.text.toString()
            val tempName2 = name2.text.toString()
            val tempLesson = lesson.text.toString()
            val tempLesson2 = lesson2.text.toString()
            name.text = tempName2
            name2.text = tempName
            lesson.text = tempLesson2
            lesson2.text = tempLesson


            // Restores the first row's color and clears the selection. This runs for every cell,
            // but only the first pass changes anything.
            one.setBackgroundColor(originalColor!!)
            selectedRow = null

        }

        updateArraysFromLayout()
    }

    /**
     * Rebuilds the shared lists from the views. For each data row it takes every cell except the
     * day cell and reverses them into column order, then reverses the rows into stored order. It
     * ends by restriping rows and checking clashes again.
     */
    private fun updateArraysFromLayout(){



            var namesArr = ArrayList<String>()
            var lessonsArr = ArrayList<String>()
            fullNamesTextsArr.clear()
            fullLessonsTextsArr.clear()
            finalRowNames.clear()
            finalRowLessons.clear()

            for (i in 0 until mainDisplayLayout.childCount) {
                val row  = mainDisplayLayout.getChildAt(i) as ViewGroup
                for (j in 0 until row.childCount - 1) {
                    val cell  = row.getChildAt(j) as ViewGroup
                    val name  = cell.getChildAt(0) as TextView
                    val lesson  = cell.getChildAt(1) as TextView
            // This is called from the UI thread, so runOnUiThread runs the block at once and the
            // texts are added before the row is stored.
            runOnUiThread {
                        namesArr.add(name.text.toString())
                        lessonsArr.add(lesson.text.toString())
                    }
                }

                // Header rows, one at the start of each day as in nameMarking, are left out; a data
                // row is kept whatever its names, so each row keeps its stored index. The pupil
                // view shows no names, so it keeps no rows and a save there writes nothing.
                if (!isPupil && i % (eachDayNumberClasses + 1) != 0) {
                    // A row shown as columns 2, 1, 0 and then the day cell is read as 2, 1, 0 and
                    // reversed to 0, 1, 2.
                    namesArr.reverse()
                    lessonsArr.reverse()
                    fullNamesTextsArr.add(namesArr)
                    fullLessonsTextsArr.add(lessonsArr)
                }
                namesArr = ArrayList()
                lessonsArr = ArrayList()
            }

            // Undoes the display order: with 30 data rows, the top data row becomes index 29.
            fullNamesTextsArr.reverse()
            fullLessonsTextsArr.reverse()
            finalRowNames.addAll(fullNamesTextsArr)
            finalRowLessons.addAll(fullLessonsTextsArr)
            layoutOverlapChecking()

    }


    /**
     * Draws v into a bitmap one pixel larger in each direction. It first paints v's background, or
     * white when v has none, so areas the view leaves transparent show a fill.
     */
    private fun getScreenShot(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(v.width + 1, v.height + 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = v.background
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        v.draw(canvas)

        return bitmap
    }

    /**
     * Writes the bitmap as Image-1.jpg in shedual under the external cache, replacing any earlier
     * file, and shares it through a FileProvider URI in an ACTION_SEND chooser. A write error is
     * only logged; the toast, isShared and the share still follow.
     */
    private fun saveImage(bitmap: Bitmap) {
       val cachedPictures = File(externalCacheDir, "/shedual")
        if(isStoragePermited()) {
            cachedPictures.mkdirs()

            val i = 1

            val imgName = "Image-$i.jpg"

            val imgFile = File(cachedPictures, imgName)

            if (imgFile.exists()) {
                imgFile.delete()
            }

            try {
                val fOut = FileOutputStream(imgFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
                fOut.close()
            } catch (t: Throwable) {
                Log.i(TAG, "Image Saving Error $t")
            }

            toast(this, "تم الحفظ")
            isShared = true

            // getUriForFile throws unless this authority matches a FileProvider declared in the
            // app manifest whose paths cover the cache folder.
            val shedualUri: Uri = FileProvider.getUriForFile(
                this,
                "com.ellevan.almisfir.schedule.schoolschedule.fileprovider",
                imgFile
            )
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, shedualUri)
                type = "image/jpeg"
            }
            startActivity(Intent.createChooser(sendIntent, "Send TO"))

        }


    }


    private fun imageSharing(){
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val pm = Environment.getExternalStorageDirectory().toString()

        val shedualFolder =  File("$pm/shedual")


        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpg"

        val shedualUri = Uri.fromFile( File(shedualFolder, "Image-1.jpg"))

        shareIntent.putExtra(Intent.EXTRA_STREAM, shedualUri)
        startActivity(Intent.createChooser(shareIntent, "Share image using"))

        isShared = true


    }

    /**
     * Handles only permissionsRequestCode, lets ManagePermissions decide the outcome and shows the
     * result in a toast. managePermissions is set only in isStoragePermited, so that method must
     * have run before this callback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionsRequestCode -> {
                val isPermissionsGranted = managePermissions
                    .processPermissionsResult(requestCode, permissions, grantResults)

                if (isPermissionsGranted) {
                    toast(this, "تمت الموافقة")
                } else {
                    toast(this, "لم تتم الموافقة")
                }
                return
            }
        }
    }



    /**
     * Colors every cell showing _name red. For each day it counts the name's lessons and its
     * longest run of consecutive slots, and writes both into that day's counter views. A run of
     * eachDayNumberClasses - 1 or more turns that day's counter and cells red. Days are split by
     * the header rows that start them.
     */
    private fun nameMarking(_name: String) {


        // Clears backgrounds left by an earlier marking or rename.
        val loopLength = allRowsLayouts.size
        for (i in 0 until loopLength){
            for (chld in 0 until allRowsLayouts[i].childCount){
                val nameView  = allRowsLayouts[i].getChildAt(chld) as ViewGroup
                        (nameView.getChildAt(0)).setBackgroundColor(
                                Color.TRANSPARENT)
                        (nameView.getChildAt(1)).setBackgroundColor(
                                Color.TRANSPARENT)


            }
        }



        var cntr = 0
        var dayTotalCounter = 0
        var maxSuccessiveCounter = 0
        var successiveCntr = 0
        var maxCounter = 0
        val AffectedNameView = ArrayList<TextView>()
        val AffectedLessonView = ArrayList<TextView>()




        for (r in 0 until mainDisplayLayout.childCount) {
            val row = mainDisplayLayout.getChildAt(r) as ViewGroup
            var isFound = false
            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(j) as ViewGroup
                val nameView = cell.getChildAt(0) as TextView
                val lessonView = cell.getChildAt(1) as TextView
                val nameRename = nameView.text.toString()

                // Cells picked for a single swap stay blue. Other non-empty cells lose any earlier
                // red, while white header text is left as it is.
                if (nameRename == _name) {
                        cntr += 1
                        dayTotalCounter += 1
                        AffectedNameView.add(nameView)
                        AffectedLessonView.add(lessonView)
                        if (nameView.currentTextColor != Color.BLUE) {
                                nameView.setTextColor(Color.RED)
                                lessonView.setTextColor(Color.RED)
                        }
                        isFound = true


                } else {
                    if (nameView.text.toString().isNotEmpty()) {
                        if ((nameView.currentTextColor != Color.WHITE) && (nameView.currentTextColor != Color.BLUE)) {

                                nameView.setTextColor(Color.BLACK)
                                lessonView.setTextColor(Color.BLACK)
                        }
                    }
                }
            }

            // rowSuccessiveCntr is the length of the run ending at this row. A match extends the
            // previous run by one; a miss closes the run and keeps the longest. Example with 6
            // slots and the name in slots 2, 3 and 4: the runs go 0, 1, 2, 3, then slot 5 stores 3
            // as the maximum.
            val rowSuccessiveCntr: Int
            if (isFound){
                rowSuccessiveCntr = successiveCntr + 1
                successiveCntr = 1
            } else if (successiveCntr > maxSuccessiveCounter) {
                maxSuccessiveCounter = successiveCntr
                rowSuccessiveCntr = 0
            } else {
                rowSuccessiveCntr = 0
            }


            // a header row starts a new day
            if (r % (eachDayNumberClasses+1)*numberOfDays == 0 && r > 0) {

                    // With 6 slots per day the limit is 5, so 5 or more consecutive lessons mark
                    // the day. In the example above the run of 3 stays white, and the day shows 3
                    // lessons and a run of 3.
                    if (Math.max(rowSuccessiveCntr, maxSuccessiveCounter) >= eachDayNumberClasses-1) {
                        maxLecsNumber[maxCounter].setTextColor(Color.RED)
                      for (i in 0 until AffectedNameView.size){
                            AffectedNameView[i].setBackgroundResource(R.color.select_red)
                            AffectedLessonView[i].setBackgroundResource(R.color.select_red)
                      }

                    } else {
                        maxLecsNumber[maxCounter].setTextColor(Color.WHITE)
                    }


                    maxLecsNumber[maxCounter].text =
                        Math.max(rowSuccessiveCntr, maxSuccessiveCounter).toString()
                    lecsNumber[maxCounter].text = dayTotalCounter.toString()
                    dayTotalCounter = 0
                    AffectedNameView.clear()
                    AffectedLessonView.clear()
                    successiveCntr = 0
                    maxSuccessiveCounter = 0
                    // maxCounter indexes the day whose counters are written, and moves on at each
                    // header.
                    maxCounter += 1
                } else {
                    successiveCntr = rowSuccessiveCntr
                }

            // Updated on every row, so the day's total is current even for the last day, which no
            // header closes.
            lecsNumber[maxCounter].text = dayTotalCounter.toString()

        }


        // The last day has no header after it, so its run is judged here against the same limit.
        if (Math.max(successiveCntr, maxSuccessiveCounter) >= eachDayNumberClasses-1) {
            maxLecsNumber[maxCounter].setTextColor(Color.RED)
            for (i in 0 until AffectedNameView.size){
                AffectedNameView[i].setBackgroundResource(R.color.select_red)
                AffectedLessonView[i].setBackgroundResource(R.color.select_red)

            }

        } else {
            maxLecsNumber[maxCounter].setTextColor(Color.WHITE)
        }


        maxLecsNumber[maxCounter].text =
            Math.max(successiveCntr, maxSuccessiveCounter).toString()
        toast(this, "مجموع الحصص = $cntr")
    }

    /**
     * Two-tap swap of a single cell. The first lesson tap picks a cell and shows it in blue. The
     * second tap either swaps at once, cancels, refuses or asks for confirmation. The read-back at
     * the start refreshes finalRowNames from the grid before the rows are looked up.
     */
    private fun singleSwapping(_clickedSubjectTxt: TextView , _clickedNameTxt: TextView, _rowNum: Int, _culNum: Int){
        updateArraysFromLayout()
            if (firstLessonTxt == null) {
                firstLessonTxt = _clickedSubjectTxt
                firstNameTxt = _clickedNameTxt
                firstSwappedRow = _rowNum
                _clickedSubjectTxt.setTextColor(Color.BLUE)
                _clickedNameTxt.setTextColor(Color.BLUE)
                firstItemColumn = _culNum

            } else {
                secondLessonTxt = _clickedSubjectTxt
                secondNameTxt = _clickedNameTxt
                secondSwappedRow = _rowNum
                Log.i(TAG, "firstSwappedRow = $firstSwappedRow : secondSwappedRow = $secondSwappedRow")

                // Whole name rows of the two slots, used to test whether a move would put a
                // teacher twice in one slot. Slot j maps to index size - j - 1, as in onCreate.
                val firstSubject = finalRowNames[finalRowNames.size - firstSwappedRow - 1]
                val secondSubject = finalRowNames[finalRowNames.size - secondSwappedRow - 1]

               // determine the duplication of lessons
                var cntr = 0
                val losingGroups = ArrayList<String>()

                when {
                    (firstSubject.indexOf(secondNameTxt!!.text.toString()) < 0) && (secondSubject.indexOf(firstNameTxt!!.text.toString()) < 0) && (firstItemColumn == _culNum) -> {
                        singleDoSwapping(_clickedSubjectTxt, _clickedNameTxt, _rowNum)
                        toast(this, "تم الإستبدال")
                    }
                    secondNameTxt == firstNameTxt -> {
                        firstLessonTxt?.setTextColor(Color.BLACK)
                        firstNameTxt?.setTextColor(Color.BLACK)
                        firstNameTxt = null
                        firstLessonTxt = null
                    }
                    (firstItemColumn != _culNum) -> {
                        alertShowing2(_clickedSubjectTxt, _clickedNameTxt, _rowNum , "تم الاختيار من شعبة اخرى")
                    }
                    else -> {
                        // Counts each name that would then appear twice in its new slot. If Y,
                        // moving into X's slot, already teaches there in another column, cntr
                        // becomes 1 and losingGroups lists Y.
                        if (firstSubject.indexOf(secondNameTxt!!.text.toString()) > -1) {
                            cntr++
                            losingGroups.add(secondNameTxt!!.text.toString())
                        }
                        if (secondSubject.indexOf(firstNameTxt!!.text.toString()) > -1) {
                            cntr++
                            losingGroups.add(firstNameTxt!!.text.toString())
                        }
                        // Declining leaves the first pick blue and active, so the next lesson tap
                        // pairs with it.
                        alertShowing(_clickedSubjectTxt, _clickedNameTxt, _rowNum , "هذا الاستبدال سيسبب تضارب حصص عدد " + cntr.toString() + "   هل تريد الاستمرار : " + losingGroups)
                        losingGroups.clear()
                    }
            }


        }
    }


   /**
    * True when every character is an ASCII digit from 0 to 9. An empty string also gives true,
    * while a sign, a space or a digit from another script gives false.
    */
   fun isNumeric(str: String): Boolean {
        for (c in str) {
            if (c !in '0'..'9') {
                return false
            }
        }
        return true
    }

    /**
     * Writes each row of fullNamesTextsArr and fullLessonsTextsArr under finalRowNames<i> and
     * finalRowLessons<i>, last index first, so callers run updateArraysFromLayout beforehand. The
     * toast appears before any write. With no rows the loop does nothing and isSaveRequired keeps
     * its value.
     */
    private fun arrSaving() {

                toast(this, "تم حفظ التغييرات")

            Log.i(TAG, "fullNamesTextsArr.size = ${fullNamesTextsArr.size}")
            for (i in (fullNamesTextsArr.size) - 1  downTo 0) {
                val finalEditedNamesRow = fullNamesTextsArr[i]
                val nms = "finalRowNames$i"
                saveArrayList(finalEditedNamesRow, nms, this.applicationContext)

                val finalEditedLessonsRow = fullLessonsTextsArr[i]
                val lsns = "finalRowLessons$i"
                saveArrayList(finalEditedLessonsRow, lsns, this.applicationContext)

                // The grid has not changed, so the rebuild keeps the same row count and i stays in
                // range.
                updateArraysFromLayout()
                isSaveRequired = false
            }


    }




    /**
     * Yes/no confirmation for a swap that clashes. Yes calls singleDoSwapping with the second
     * cell; no leaves the first pick in place.
     */
    private fun alertShowing(_clickedSubjectTxt: TextView , _clickedNameTxt: TextView, _rowNum: Int , _msg : String) {
        val dialogClickListener =
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE ->
                        singleDoSwapping(_clickedSubjectTxt , _clickedNameTxt, _rowNum)
                    DialogInterface.BUTTON_NEGATIVE ->
                        return@OnClickListener
                }
            }
        val builder =
            AlertDialog.Builder(this@DisplayingTable)
        builder.setMessage(_msg)
                .setPositiveButton("نعم", dialogClickListener)
                .setNegativeButton("لا", dialogClickListener)
                .show()
    }

    /**
     * One-button notice whose button cancels the first pick and turns its text back to black.
     */
    private fun alertShowing2(_clickedSubjectTxt: TextView , _clickedNameTxt: TextView, _rowNum: Int , _msg : String) {
        val dialogClickListener =
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        firstLessonTxt?.setTextColor(Color.BLACK)
                        firstNameTxt?.setTextColor(Color.BLACK)
                        firstNameTxt = null
                        firstLessonTxt = null
                    }

                }
            }
        val builder =
            AlertDialog.Builder(this@DisplayingTable)
        builder.setMessage(_msg)
            .setPositiveButton("الغاء", dialogClickListener)
            .show()
    }

    /**
     * Exchanges the name and lesson texts of the first and second picked cells. The second cell's
     * texts are copied to strings before being overwritten, then written into the first cell. The
     * pick is cleared and the grid is read back.
     */
    private fun singleDoSwapping(_clickedSubjectTxt: TextView , _clickedNameTxt: TextView, _rowNum: Int){
        firstLessonTxt?.setTextColor(Color.BLACK)
        firstNameTxt?.setTextColor(Color.BLACK)

        val secondNameTxtString = secondNameTxt?.text.toString()
        val secondLessonTxtString = secondLessonTxt?.text.toString()

        _clickedNameTxt.text = firstNameTxt?.text
        _clickedSubjectTxt.text = firstLessonTxt?.text


        firstNameTxt?.text = secondNameTxtString
        firstLessonTxt?.text = secondLessonTxtString
        firstNameTxt = null
        firstLessonTxt = null
        updateArraysFromLayout()

    }





    /**
     * In the teacher view, restripes the rows and paints any row whose names repeat a non-empty
     * value in the overlap red, which marks a teacher booked twice in one slot. Example: names A,
     * B, A in one row count A twice, so that row turns red; empty cells never count.
     */
    private fun layoutOverlapChecking(){


        if (!isPupil) {
        val namesArr = ArrayList<String>()

            val loopLength = allRowsLayouts.size
            for (i in 0 until loopLength){
                if (i%2 == 0){
                    allRowsLayouts[i].setBackgroundColor(Color.WHITE)
                }else{
                    allRowsLayouts[i].setBackgroundColor(Color.LTGRAY)
                }
            }




        // Every child of every row is read, header rows included.
        for (r in 0 until mainDisplayLayout.childCount) {
            val row = mainDisplayLayout.getChildAt(r)  as ViewGroup

            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(j) as ViewGroup
                val nameView = cell.getChildAt(0) as TextView

                    namesArr.add(nameView.text.toString())

                }


                val duplicatedValues = namesArr.groupingBy { it }.eachCount()
                    .filter { it.value > 1 }



                val noneEmptyDuplicateValues: MutableMap<String , Int> = mutableMapOf()
                for (k in duplicatedValues ){
                    if (k.value > 1 && k.key.isNotEmpty()) {
                        noneEmptyDuplicateValues[k.key] = k.value
                    }
                }


                val intValues = noneEmptyDuplicateValues.values
                // highlight rows where a name appears more than once
                if (intValues.isNotEmpty()) {
                    if (intValues.elementAt(0) > 0) {

                        row.setBackgroundColor(ContextCompat.getColor(this, R.color.my_overlap_red))

                    }
                }
                namesArr.clear()
            }
        }
    }



    /**
     * Opens a popup with a spinner of teacher names (_type 1, from teachersList) or subjects
     * (_type 2, gSubjects), preselected at the current text. OK writes the choice into this view
     * alone, or, when the all-names box is ticked, renames the matching cells of the whole column
     * through allSubjectsTeacherRenaming.
     */
    private fun renaming(_nameTxt: TextView, _type: Int, _columnNumber: Int, _lessonTxt: TextView){
        val finalNamesArray:ArrayList<String> = if (_type == 1) {
            getArrayList(this, "teachersList")
        }else {
            gSubjects
        }
        // Refreshes the shared teachersNamesArr each time the popup opens.
        teachersNamesArr = getArrayList(this, "teachersList")

        // Square popup, each side half the screen width.
        val popupSize = Resources.getSystem().displayMetrics.widthPixels / 2


        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.another_view, null)

        // create a popup
        val popupWindow = PopupWindow(popupView, popupSize, popupSize)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // setElevation() is only available in API lvl >= 21
            popupWindow.elevation = 10.0f
        }


        val but = popupView.findViewById<Button>(R.id.dismiss)
        val cancelBtn = popupView.findViewById<Button>(R.id.cancel_btn)
        val names = popupView.findViewById<Spinner>(R.id.names_spin)
        val allNameChecker = popupView.findViewById<CheckBox>(R.id.allname_check)
        val adp1 = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, finalNamesArray)
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        names.adapter = adp1


        // indexOf gives -1 when the current text is not in the list.
        names.setSelection(finalNamesArray.indexOf(_nameTxt.text.toString()))

        but.setOnClickListener {
            if (!allNameChecker.isChecked) {
                _nameTxt.text = names.selectedItem.toString()
                updateArraysFromLayout()
                popupWindow.dismiss()
            } else {
                allSubjectsTeacherRenaming(_nameTxt.text.toString(), _lessonTxt.text.toString(), _columnNumber, names.selectedItem.toString(), _type)
                popupWindow.dismiss()

            }
        }

        // show the popup window
        popupWindow.showAtLocation(findViewById<LinearLayout>(R.id.root_layout), Gravity.CENTER, 0, 0)
        cancelBtn.setOnClickListener {
            popupWindow.dismiss()
        }

    }


    /**
     * Saves the grid before destruction when the intent asked for saving.
     */
    override fun onDestroy() {
        if (isSaveRequired){
            updateArraysFromLayout()
            arrSaving()
        }

        super.onDestroy()
    }

    /**
     * After a share, prompts for a rating on each resume until the prompt has been declined five
     * times or rated is stored as yes. Example: with noRateNum at 4 the prompt shows, a decline
     * stores 5, and no later resume shows it.
     */
    override fun onResume() {

        if (getingString("noRateNum", this.applicationContext).isNotEmpty()) {
            noRateNum = getingString("noRateNum", this.applicationContext).toInt()
        }

        if (isShared  && noRateNum<5){
            if ( getingString("rated",this.applicationContext) != "yes"){
                showDialog("ان اعجبك عملنا يرجى تقييم التطبيق")
            }
        }
        super.onResume()
    }


   /**
    * Rating prompt that cannot be cancelled. Yes opens the store page; no counts one more decline
    * and persists it.
    */
   private fun showDialog(title : String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.rate_dialog_layout)
        val body = dialog.findViewById<TextView>(R.id.body)
        body.text = title
        val yesBtn = dialog.findViewById<Button>(R.id.yesBtn)
        val noBtn = dialog.findViewById<TextView>(R.id.noBtn)
        yesBtn.setOnClickListener {
            goRating()
            dialog.dismiss() }
        noBtn.setOnClickListener {
            noRateNum += 1
            savingString(noRateNum.toString(), "noRateNum", this.applicationContext)
            dialog.dismiss() }
        dialog.show()
    }


    /**
     * Opens the store page for this package. rated is saved only when an activity accepts the
     * intent, since the exception skips the save and only logs.
     */
    private fun goRating() {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)

            savingString("yes", "rated", this.applicationContext)

        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
            Log.i(TAG, e.toString())
            Log.i(TAG, uri.toString())
        }

    }


    /**
     * Renames within one column. _type 1 changes names where both name and lesson match; _type 2
     * changes lessons equal to _subjectName. Cells run from the last column to the first, so with
     * 4 columns column 0 is child 3.
     */
    private fun allSubjectsTeacherRenaming(_name: String, _subjectName: String, _columnNumber: Int, _newName: String, _type: Int) {

        Log.i(TAG, "  _name = $_name")
        Log.i(TAG, "  _subjectName = $_subjectName")
        Log.i(TAG, "  _newName = $_newName")

        // A negative column only logs; nothing is renamed or read back.
        if (_columnNumber < 0){
            Log.i(TAG, "_columnNumber Is Null")
        }else{
            val loopLength = allRowsLayouts.size
            for (i in 0 until loopLength){
                // Header cells got a color background in onCreate, so rows whose third child has
                // any background are skipped and keep their marking.
                if (( allRowsLayouts[i].getChildAt(2)).background == null) {
                    for (chld in 0 until allRowsLayouts[i].childCount){
                        val nameView  = allRowsLayouts[i].getChildAt(chld) as ViewGroup
                        (nameView.getChildAt(0)).setBackgroundColor( Color.TRANSPARENT)
                        (nameView.getChildAt(1)).setBackgroundColor( Color.TRANSPARENT)

                    }
                }
            }


            var cntr = 0
            val AffectedNameView = ArrayList<Any>()
            val AffectedLessonView = ArrayList<Any>()

            for (r in 0 until mainDisplayLayout.childCount) {
                val row = mainDisplayLayout.getChildAt(r) as ViewGroup
                var isFound = false

                    // Cells run from the last column, so column c is child size - 1 - c; with 4
                    // columns, column 1 is child 2. A row without that child is only logged.
                    val columnIndex = finalRowNames[0].size - 1 - _columnNumber
                    Log.i(TAG, "columnIndex = " + columnIndex + " : _columnNumber = " + _columnNumber + " : columnIndex = " + columnIndex)
                    val cell = row.getChildAt(columnIndex)
                    if (cell != null) {
                        val subjectView = cell as ViewGroup
                        val nameView = subjectView.getChildAt(0) as TextView
                        val lessonView = subjectView.getChildAt(1) as TextView

                        // _type 1 renames a teacher only where they teach this same lesson, and
                        // colors those cells red unless they are picked for a swap. _type 2
                        // renames every equal lesson in the column and is not counted in cntr.
                        if (_type == 1) {
                            if (nameView.text.toString() == _name && lessonView.text.toString() == _subjectName) {
                                cntr += 1
                                AffectedNameView.add(nameView)
                                AffectedLessonView.add(lessonView)
                                nameView.text = _newName
                                isFound = true
                                if (nameView.currentTextColor != Color.BLUE) {
                                    nameView.setTextColor(Color.RED)
                                    lessonView.setTextColor(Color.RED)
                                }
                            }
                        } else {
                            Log.i(TAG, "If Failed")
                            if (lessonView.text.toString() == _subjectName) {
                                lessonView.text = _newName
                            }
                        }

                    }else{
                        Log.i(TAG, "The Child is Null")
                    }
                if (isFound){
                    isFound = false
                }
            }
        updateArraysFromLayout()
        toast(this, "تم تغيير"+_name+"الى"+_newName+"عدد"+ cntr)
    }
    }

    /**
     * Creates a fresh ManagePermissions for permissionList on each call, which also sets the field
     * onRequestPermissionsResult reads. On API 23 and above it returns true at once; below that it
     * returns checkPermissions().
     */
    private fun isStoragePermited(): Boolean{
        managePermissions = ManagePermissions(this, permissionList, permissionsRequestCode)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            true
        } else {
            managePermissions.checkPermissions()
        }
    }



    /**
     * Asks for consent to store data. Yes runs isStoragePermited and ignores its result; no shows
     * a toast.
     */
    private fun alertShowing() {
        val dialogClickListener =
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE ->
                        isStoragePermited()
                    DialogInterface.BUTTON_NEGATIVE ->
                        toast(this, "للأسف ستضطر لأعادة ادخال المعلومات في كل مرة")
                }
            }
        val builder =
            AlertDialog.Builder(this@DisplayingTable)
        builder.setMessage("نحتاج موافقتك لنستطيع حفظ المعطيات")
                .setPositiveButton("نعم", dialogClickListener)
                .setNegativeButton("لا", dialogClickListener)
                .show()
    }
}
