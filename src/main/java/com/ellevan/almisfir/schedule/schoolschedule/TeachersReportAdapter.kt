/*
 * Binds each TeacherCounterRow to a list item showing the teacher's name and lecture count,
 * inflating a new view on every call instead of reusing convertView. A watcher on the name field
 * writes edits back into teachersNamesArr at the row's position. This relies on the items being in
 * teachersNamesArr order, as teachersLecturesCounter builds them.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

class TeachersReportAdapter(
    var mCtx: Context,
    var resource: Int,
    var items: ArrayList<TeacherCounterRow>
) :     ArrayAdapter<TeacherCounterRow>(mCtx, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater: LayoutInflater = LayoutInflater.from(mCtx)
        val view = layoutInflater.inflate(resource, null)

        val nameTxt: TextView = view.findViewById(R.id.name_txt)
        val lecturesTxt: TextView = view.findViewById(R.id.lectures_txt)

        val mItems: TeacherCounterRow = items[position]

        nameTxt.setText(mItems.teacherName)
        lecturesTxt.setText(mItems.teacherNumLectures)

        // Registered after setText, so setting the initial name does not trigger a write-back.
        nameTxt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                teachersNamesArr[position] = s.toString()
            }
        })

        return  view
    }
}
