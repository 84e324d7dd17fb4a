/*
 * Holds process-wide mutable state that the scheduling screens share, along with helpers that read
 * and write it. The state includes the typeface, teacher lists and views, grade and class counts,
 * collected class rows and the table to fill. Preference helpers all use the private "Skedual"
 * SharedPreferences file: strings and ints are stored directly, and string lists are stored as
 * Gson JSON. Writes use apply, and reads fall back to defaults. txtSaving and txtLoading keep one
 * text file, named by fileName, in the external storage root. allActs collects activities so that
 * endAllActivities can finish them and empty the list.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.ellevan.almisfir.schedule.listview.Model
import com.ellevan.almisfir.schedule.schoolschedule.pojos.SingleHorizontal
import com.ellevan.almisfir.schedule.schoolschedule.pojos.SingleVertical
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type

var fnt:Typeface? = null
var teachersNamesArr:ArrayList<String> = arrayListOf("")
var teachersListArr: ArrayList<Model> = ArrayList()

var teachersListView: ListView? = null
var teachersNumTxt: TextView? = null

var eachClassWeeklyLectures: Int = 30

lateinit var saveSubjectBtn: Button

var uses = 0

var numberOfDays: Int = 5

var numClassesInEachGradeArr: ArrayList<String> = ArrayList()

var numGrades: Int = 6

var numDaysOffset: Int = 5

var numTotalClasses: Int = 0


val TAG = "sssssss"


/**
 * Returns a fresh list of three fixed entries on every call. The first entry holds single spaces
 * and the other two hold empty strings, all with 0.
 */
fun getVerticalData(): ArrayList<SingleVertical> {
    val listSingleVertical = ArrayList<SingleVertical>()
    listSingleVertical.add(SingleVertical(" ", " ", 0))
    listSingleVertical.add(SingleVertical("", "", 0))
    listSingleVertical.add(SingleVertical("", "", 0))
    return listSingleVertical
}

/**
 * Builds ii cells, one for each lecture letter in order. For example, ii = 3 gives cells for "أ",
 * "ب" and "ج", each carrying "3" and gradeNumber.
 */
fun getHorizontalData(ii: Int, gradeNumber: String): ArrayList<SingleHorizontal> {
    val listSingleHorizontal = ArrayList<SingleHorizontal>()
    // ii must be at most gLecturesLetters.size (7), or indexing throws. Zero or a negative ii
    // gives an empty range and so an empty list.
    for (i in 0..ii - 1) listSingleHorizontal.add(
        SingleHorizontal(
            gLecturesLetters[i],
            ii.toString(),
            gradeNumber
        )
    )
    return listSingleHorizontal
}


var gSubjects = arrayListOf<String>(
    "", "اسلامية", "عربي",
    "انكليزي", "رياضيات",
    "علوم", "فنية", "رياضة", "اجتماعيات", "فيزياء",
    "كيمياء", "احياء", "اقتصاد", "فرنسية", "الحاسوب",
    "جغرافية", "تاريخ", "وطنية", "اخرى1", "اخرى2"
)
var startDay: Int = 0

/**
 * Priority choices are kept as strings for selection lists.
 */
val gPeriority = arrayListOf<String>("1", "2", "3")

/**
 * Lecture counts from 0 to 10 are kept as strings.
 */
val gnumLectures = arrayListOf<String>("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10")

/**
 * Its seven entries set the upper bound on ii in getHorizontalData.
 */
val gLecturesLetters = arrayListOf<String>("أ", "ب", "ج", "د", "ه", "و", "ز")

/**
 * Six day names, while numberOfDays defaults to 5.
 */
val gWeekDays = arrayListOf<String>(
    "السبت",
    "الأحد",
    "الإثنين",
    "الثلاثاء",
    "الأربعاء",
    "الخميس"
)

var gValues  = arrayListOf<String>()

var finalArray: ArrayList<Any> = arrayListOf<Any>()

val permissionList =
    listOf<String>("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

var fileName = "shd.json"
val fileDir2: String = "/sdcard/shuld1/"
val dirFile: File =
    File(fileDir2)


var collectedClassInfo = arrayListOf<CollectedClassRow>()
var collectedExpandedClassInfo = arrayListOf<CollectedExpandedClassRow>()
var sortedcollectedExpandedClassInfo = listOf<CollectedExpandedClassRow>()
var finalEmptyTableToFill = arrayListOf<Start6Calculating.SixDaysWeek>()

var allActs = arrayListOf<Activity>()

fun toast(context: Context, message: CharSequence) =
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()


/**
 * The key must already be in gValues. Otherwise indexOf returns -1 and removeAt throws after
 * the preference has been removed.
 */
fun valueRemoving(key: String, _cntx: Context) {
    val sharedPreferences = _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    val typeEditor = sharedPreferences.edit()
    typeEditor.remove(key)
    typeEditor.apply()
    gValues.removeAt(gValues.indexOf(key))
    Log.i(TAG, key + " Removed")
}

/**
 * The list is stored as a single JSON string under _key. getArrayList decodes it with the same
 * Gson format.
 */
fun saveArrayList(list: ArrayList<String>, _key: String, _cntx: Context) {
    val sharedPreferences = _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    val typeEditor = sharedPreferences.edit()
    val gson = Gson()
    val json: String = gson.toJson(list)
    typeEditor.putString(_key, json)
    typeEditor.apply()
}

fun getArrayList(_cntx: Context, _key: String): ArrayList<String> {
    val sharedPreferences = _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    val gson = Gson()
    val json: String? = sharedPreferences.getString(_key, null)
    // The TypeToken keeps the generic list type, so Gson rebuilds an ArrayList of strings instead
    // of an untyped collection.
    val type: Type = object : TypeToken<ArrayList<String?>?>() {}.getType()
    // A key that was never saved yields a new empty list instead of null.
    return if (json != null) {
        gson.fromJson(json, type)
    } else {
        arrayListOf<String>()
    }
}

/**
 * Removes every key in "Skedual", including those from savingString and savingInt. gValues is left
 * as it is.
 */
fun dataClearing(_cntx: Context) {
    val sharedPreferences = _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    val typeEditor = sharedPreferences.edit()
    typeEditor.clear().apply()
}


fun savingString(str: String, _key: String, _cntx: Context) {
    val sharedPreferences: SharedPreferences =
        _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putString(_key, str)
    editor.apply()
}

fun getingString(key: String, _cntx: Context, default: String = ""): String {
    val sharedPreferences = _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    // The elvis operator keeps the result non-null for Kotlin callers. A missing key returns
    // default.
    return sharedPreferences.getString(key, default) ?: default
}


fun savingInt(value: Int, _key: String, _cntx: Context) {
    val sharedPreferences: SharedPreferences =
        _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putInt(_key, value)
    editor.apply()
}

/**
 * A missing key returns defaultValue, so a stored value equal to it cannot be told apart from a
 * missing one.
 */
fun getingInt(key: String, _cntx: Context, defaultValue: Int = -1): Int {
    val sharedPreferences = _cntx.getSharedPreferences("Skedual", Context.MODE_PRIVATE)
    return sharedPreferences.getInt(key, defaultValue)
}

/**
 * Every collected activity is finished first, and then the list is emptied.
 */
fun endAllActivities() {
    for (i in allActs.indices) allActs[i].finish()
    val size = allActs.size
    for (i in 0 until size) {
        // always take the first remaining entry so the list ends up empty
        if (allActs.isNotEmpty()) allActs.removeAt(0)
    }
}



/**
 * Overwrites fileName in the external storage root with textVal. An IOException is only logged, so
 * a failed write goes unnoticed by the caller.
 */
fun txtSaving(textVal: String) {
    try {
        val sdCard = Environment.getExternalStorageDirectory()
        val dir = File(sdCard.absolutePath)
        val file = File(dir, fileName)
        val fOut = FileOutputStream(file)
        val myOutWriter = OutputStreamWriter(fOut)
        myOutWriter.write(textVal)
        myOutWriter.flush()
        myOutWriter.close()
    } catch (e: IOException) {
        Log.i("sssssssE", e.toString())
    }
}

/**
 * Only the first line of the file is returned. If opening or reading throws an IOException, the
 * initial "1" is returned instead.
 */
fun txtLoading(_cntx: Context): String {
    val sdCard = Environment.getExternalStorageDirectory()
    val dir = File(sdCard.absolutePath)
    val file = File(dir, fileName)

    var inputStream: FileInputStream? = null
    var value = "1"
    try {
        inputStream = FileInputStream(file)
        val inputStreamReader = InputStreamReader(inputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        value = bufferedReader.readLine()
        bufferedReader.close()
        inputStreamReader.close()
    } catch (e: IOException) {
        Log.i(TAG, "Could not read $e")
    }
    return value
}

/**
 * Shows a long snackbar attached to the given view.
 */
fun snacking(view: View, _str: String) {
    Snackbar.make(view, _str, Snackbar.LENGTH_LONG).show()
}
