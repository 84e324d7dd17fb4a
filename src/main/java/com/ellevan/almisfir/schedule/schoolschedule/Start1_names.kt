/*
 * A setup screen for teacher names: it loads saved names into two parallel lists, shows them in a
 * ListView, adds blank rows, and saves the names again. teachersNamesArr is the saved list, and
 * showNames rebuilds both display lists from it. The add button saves right away, while onPause
 * first drops blank entries and then saves. The next button moves on to Start2_grades_and_days,
 * and the back button closes this screen.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.WindowManager
import android.widget.Adapter
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ellevan.almisfir.schedule.listview.Model
import com.ellevan.almisfir.schedule.listview.MyListAdapter

class Start1_names : AppCompatActivity() {//teachers names teacher name + notes

    lateinit var mainAdapter: Adapter
    lateinit var nextBtn: ImageButton
    private lateinit var listView: ListView

    private var indx = 1
    /**
     * The adapter is built on this list and keeps using it, so the list is cleared and refilled
     * rather than replaced.
     */
    var list: ArrayList<Model> = ArrayList()

    // permissions
    private lateinit var managePermissions: ManagePermissions
    /**
     * Only this code is handled in onRequestPermissionsResult.
     */
    private val PermissionsRequestCode = 123
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start1_names)

        // Adds this screen to the shared allActs collection.
        allActs.add(this)

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.hide()

        val tv: TextView = findViewById(R.id.title_actionbar)

        tv.typeface = fnt

        nextBtn = findViewById(R.id.next_btn)
        var prevBtn: ImageButton = findViewById(R.id.prev_btn)

        nextBtn.setOnClickListener {
            startActivity(Intent(baseContext, Start2_grades_and_days::class.java))
        }
        prevBtn.setOnClickListener {
            finish()
        }

        listView = findViewById(R.id.teachers_lv)
        // Puts the list view in the shared teachersListView field so other code can reach it.
        teachersListView = listView
        var addNames: TextView = findViewById(R.id.info_addNames)
        addNames.typeface = fnt
        teachersNumTxt = findViewById(R.id.info_currentNamesNum)

        //get group defaul values
        gValues = getArrayList(this, "gValedalues")

        //load saved teacher names
        if (getArrayList(this, "teachersList") != null) {
            // Each name becomes two separate Model objects, one in list and one in
            // teachersListArr, in the same order. For example, saved ["A","B"] gives two rows and
            // a count of "2".
            teachersNamesArr = getArrayList(this, "teachersList")
            val size = teachersNamesArr.size
            teachersListArr.clear()
            for (i in 0 until size) {
                list.add(Model(teachersNamesArr[i]))
                teachersListArr.add(Model(teachersNamesArr[i]))
            }
        }

        teachersNumTxt?.text=list.size.toString()
        // The adapter holds list itself, so showNames only needs notifyDataSetChanged to update
        // the screen.
        mainAdapter = MyListAdapter(this, R.layout.row, list)

        val addBtn:ImageButton=findViewById(R.id.add_btn)
        addBtn.setOnClickListener {

            //add an empty entry
            teachersListArr.add(Model(" "))
            // The "" entry becomes one more blank row once showNames rebuilds the lists. Two names
            // become three rows with a count of "3", and that is saved at once.
            teachersNamesArr.add("")

            // This also discards the " " placeholder added just above.
            showNames()
            //save
            saveArrayList(teachersNamesArr, "teachersList", applicationContext)
        }

        //--------------------------------- list View ---------------------------------------------

        listView.adapter = mainAdapter as MyListAdapter

    }

    override fun onPause() {
        super.onPause()

        // Every entry still equal to "" is removed before saving. For example, ["A","","B"]
        // becomes ["A","B"] and the count shows "2".
        teachersNamesArr.removeAll(listOf(""))
        // The blank rows leave the screen too, so each row stays at its name's index.
        showNames()

        saveArrayList(teachersNamesArr, "teachersList", applicationContext)
    }

    // Both display lists are rebuilt from teachersNamesArr so they stay index-aligned with it.
    private fun showNames() {
        list.clear()
        teachersListArr.clear()
        val size = teachersNamesArr.size
        for (i in 0 until size) {
            list.add(Model(teachersNamesArr[i]))
            teachersListArr.add(Model(teachersNamesArr[i]))
        }

        (mainAdapter as MyListAdapter).notifyDataSetChanged()
        teachersNumTxt?.text = list.size.toString()
    }

    /**
     * Other request codes get only the super call; for this one, one of two toasts shows the
     * result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionsRequestCode -> {
                val isPermissionsGranted = managePermissions.processPermissionsResult(requestCode, permissions, grantResults)
                if (isPermissionsGranted) {
                    toast(this, "تمت الموافقة") }
                else {
                    toast(this, "لن يتم حفظ الأسماء")
                }
            }
        }
    }

    /**
     * Returns true without inflating any menu resource, so the menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }


}
