/*
 * Sets up the home screen. It loads stored settings, the subject list and the class counts into
 * shared variables, counts launches toward a trial limit, and connects buttons that open the other
 * screens. The stored values are read here before any button is used, so later screens find
 * eachClassWeeklyLectures, numberOfDays, gSubjects and numClassesInEachGradeArr already filled.
 * The start button asks for confirmation before clearing all entered data. The two table buttons
 * open DisplayingTable with string extras that choose what it shows. The touch listeners act on
 * ACTION_DOWN or ACTION_UP and always return false.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Calendar

class MainActivity : AppCompatActivity() {
    private var fabButton: FloatingActionButton? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        var numbers = arrayOf(3, 6, 7, 1, 3, 8, 0, 9)

        // For 3,6,7,1,3,8,0,9 this sorts to 0,1,3,3,6,7,8,9, drops the repeated 3, and logs
        // the first five: 0, 1, 3, 6, 7.
        var lowestNumbers = numbers.sortedBy { it }.distinct().take(5)
        lowestNumbers.forEach { item ->
            Log.i(TAG, "sorted = $item")
        }

             eachClassWeeklyLectures = getingInt("totalNumberOfLectures", this, 20)
             // numberOfDays is stored as a string and parsed with toInt, so the saved text must be
             // a plain integer such as "5".
             numberOfDays = getingString("numberOfDays", this, "5").toInt()

          val versionTxt = findViewById<TextView>(R.id.version_txt)
          try {

              // getPackageInfo throws NameNotFoundException, which is caught below; in that case
              // the label keeps whatever text the layout gave it.
              val packageInfo = packageManager.getPackageInfo(packageName, 0)
              val   versionName = packageInfo.versionName
                        versionTxt.text=versionName + " : تجريبي"
          }catch (e: PackageManager.NameNotFoundException) {
              Log.i(TAG, "Version Error")
          }

        // The current year is read only by the trial counter further down.
        val yearIntL = Calendar.getInstance()
        val year = yearIntL.get(Calendar.YEAR)

        //-------------------------------full screen-----------
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //------------------------set Font --------------
        fnt = Typeface.createFromAsset(assets, "fonts/Hacen Extender X4 Super Fit.ttf")
        // fnt is the shared typeface loaded just above; it is applied here to the app name and
        // later to the custom action bar title.
        val appNameTxt = findViewById<TextView>(R.id.textView6)
        appNameTxt.setTypeface(fnt)

        //--------------------------------------------------------------settings_page
        val   settingsPageBtn = findViewById<Button>(R.id.setting_btn)
        settingsPageBtn.setOnClickListener {
            val intent = Intent(baseContext, SettingsActivity::class.java)
            startActivity(intent)
        }
        //-------------------------------------------FloatingActionButton------------
        fabButton = findViewById(R.id.fab)
        // The click sends an ACTION_SENDTO mailto intent with a fixed subject. If no app can
        // handle it, startActivity throws, and the catch shows a toast instead of crashing.
        fabButton!!.setOnClickListener { v ->
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:support@mail.example")
            intent.putExtra(Intent.EXTRA_SUBJECT, "Table App")
            try {
                startActivity(intent)
            } catch (e: Exception) {
                toast( this,"حصل خطأ")
            }
        }

        //-------------------------------------------------------trial period-----------
        try {
            // txtLoading returns the saved launch count as text; the !! and toInt throw when
            // nothing is saved or the text is not a number, and the catch then writes "1". The
            // count rises only when the year is after 2022. For example, a saved "15" becomes 16,
            // is saved back, and is over 15, so both the toast and the snackbar appear.
            uses = txtLoading(baseContext)!!.toInt()
            if (year > 2022) {
                uses += 1
            }
            txtSaving(uses.toString())
            if (uses > 15) {
                toast(this, "انتهت الفترة التجريبية للتطبيق يرجى التحديث")
                val l = findViewById<ConstraintLayout>(R.id.const_cont)
                snacking(l, "انتهت الفترة التجريبية للتطبيق يرجى التحديث\u064b")
            }

        } catch (e: Exception) {
            // A first launch, or an unreadable saved value, starts the count at "1".
            txtSaving("1")
            Log.i(TAG + "ssssssE1", e.toString())
        }
        //-------------------------------saving subject Names---------------
        if (!getArrayList(this, "gSubjects").isNullOrEmpty()) {

            // The stored subject list replaces the in-memory one only when it is non-empty.
            // Otherwise the current gSubjects is saved, so the next launch finds a stored list.
            gSubjects = getArrayList(this, "gSubjects")
        } else {
            saveArrayList(gSubjects, "gSubjects", this)
        }
        //------------------------------------------------------------
        val actionBar = supportActionBar
        // The !! requires the theme to provide an action bar. That bar is hidden, and the
        // title_actionbar TextView is styled in its place.
        actionBar!!.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.hide()
        val actionBarTitle = findViewById<TextView>(R.id.title_actionbar)

        // Context.getColor(Int) exists only from API 23 (M), so older devices get plain red.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            actionBarTitle.setTextColor(getColor(R.color.maron))
        } else {
            actionBarTitle.setTextColor(Color.RED)
        }

        actionBarTitle.typeface = fnt


        //----numClassesInEachGradeArr
        if (getArrayList(this,"numClassesInEachGradeArr").isNotEmpty()){
            // The stored grade counts overwrite numClassesInEachGradeArr only when some were
            // saved, so an empty store keeps the current values.
            numClassesInEachGradeArr = getArrayList(this,"numClassesInEachGradeArr")
        }

        //------------------------------------------------------------
        val btnStart = findViewById<Button>(R.id.btn_start)
        // Pressing makes the button invisible (alpha 0) and opens the confirmation dialog;
        // releasing restores alpha 1. performClick runs for every touch event. Returning false
        // leaves the event to the view's own handling.
        btnStart.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {

                view.alpha = 1f
            } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.alpha = 0f
                alertShowing()
            }
            view.performClick()

            false
        }

        //-----------------------------------

        val btnPupils = findViewById<Button>(R.id.btn_stage)
        // Releasing opens DisplayingTable with "pupilsss" set to "true"; btnFull sends "false", so
        // one screen serves both modes. Both buttons pass isSaveRequired as "false", and all these
        // extras are strings rather than booleans.
        btnPupils.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View, event: MotionEvent): Boolean {

                if (event.action == MotionEvent.ACTION_UP) {
                    v.alpha = 1f
                    val intent = Intent(baseContext, DisplayingTable::class.java)
                    intent.putExtra("isSaveRequired", "false")
                    intent.putExtra("pupilsss", "true")
                    startActivity(intent)
                } else if (event.action == MotionEvent.ACTION_DOWN) {

                    v.alpha = 0f
                }
                return false
            }
        })
        //-------------------------------------Adjust / Start1 page----------------------

        val btnAdjust = findViewById<Button>(R.id.btn_adjust)
        // Unlike the other buttons, this one opens Start1_names on press rather than release. It
        // sets alpha 0 only on ACTION_OUTSIDE.
        btnAdjust.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {

                view.alpha = 1f
            } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {

                val intent = Intent(baseContext, Start1_names::class.java)
                startActivity(intent)

            } else if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
                view.alpha = 0f
            }
            view.performClick()
            false
        }
        //--------------------------------------------------------------------------------------
        val btnFull = findViewById<Button>(R.id.btn_full)
        btnFull.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.alpha = 1f
                val intent = Intent(baseContext, DisplayingTable::class.java)
                intent.putExtra("isSaveRequired", "false")
                intent.putExtra("pupilsss", "false")
                startActivity(intent)

            } else if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.alpha = 0f
            }
            view.performClick()
            false
        }

        //------------------------------help_page----------------
        val helpPageBtn = findViewById<Button>(R.id.help_btn)
        helpPageBtn.setOnClickListener { v ->
            val intent = Intent(baseContext, HelpPage::class.java)
            startActivity(intent)
            v.alpha = 1f
        }

    }

    /**
     * Only the positive button acts: it clears all stored input through dataClearing and then
     * opens Start1_names. The negative button matches no branch of the when, so the dialog just
     * closes.
     */
    private fun alertShowing() {

        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dataClearing(applicationContext)

                    val intent = Intent(baseContext, Start1_names::class.java)

                    startActivity(intent)
                }
            }
        }
        val builder = AlertDialog.Builder(this@MainActivity)
        builder.setMessage("حذف جميع المدخلات").setPositiveButton("نعم", dialogClickListener)
            .setNegativeButton("لا", dialogClickListener).show()
    }
}
