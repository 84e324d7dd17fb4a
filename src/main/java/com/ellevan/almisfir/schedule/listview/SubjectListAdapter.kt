/*
 * Inflates a new row for every position, ignoring convertView, and binds one Model's title to an
 * EditText. Typed text is kept only in the Model objects of items, so whatever later reads items
 * sees the edits.
 */
package com.ellevan.almisfir.schedule.listview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import com.ellevan.almisfir.schedule.schoolschedule.R
import com.ellevan.almisfir.schedule.schoolschedule.saveSubjectBtn

/**
 * Subject-name rows of SettingsActivity. An edit changes the row's title and enables the save
 * button; SettingsActivity stores the titles when it is pressed.
 */
class SubjectListAdapter(
    var mCtx: Context,
    var resource: Int,
    var items: ArrayList<Model>
) : ArrayAdapter<Model>(mCtx, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(mCtx).inflate(resource, parent, false)

        val subjectTxt: EditText = view.findViewById(R.id.subject_txt)
        val mItem = items[position]
        // Filled in before the watcher is attached, so displaying a row does not enable the save
        // button.
        subjectTxt.setText(mItem.title)

        subjectTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mItem.title = s.toString()
                // Any edit enables the button, even one that restores the original text, and
                // nothing here disables it again.
                saveSubjectBtn.isEnabled = true
            }
        })

        return view
    }
}
