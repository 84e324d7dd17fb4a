/*
 * Turns each Model into a numbered row whose name can be typed over or removed, keeping items and
 * the shared teachersNamesArr aligned by index. Every keystroke copies the text into the Model and
 * into the shared list at that row's position. A minus tap deletes that index from both lists,
 * redraws the list, updates the shared count label and persists the names. Both lists must
 * therefore start with the same length and order.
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
import android.widget.ImageButton
import android.widget.TextView
import com.ellevan.almisfir.schedule.schoolschedule.R
import com.ellevan.almisfir.schedule.schoolschedule.saveArrayList
import com.ellevan.almisfir.schedule.schoolschedule.teachersNamesArr
import com.ellevan.almisfir.schedule.schoolschedule.teachersNumTxt

/**
 * Teacher-name rows of Start1_names. Row i stands for teachersNamesArr[i]: an edit writes the
 * name there, and the minus button removes the row from both lists and saves "teachersList".
 */
class MyListAdapter(
    var mCtx: Context,
    var resource: Int,
    var items: ArrayList<Model>
) : ArrayAdapter<Model>(mCtx, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view each call, so every EditText carries exactly one watcher.
        val view = LayoutInflater.from(mCtx).inflate(resource, parent, false)

        val indxTv: TextView = view.findViewById(R.id.indx_tv)
        val titleTv: EditText = view.findViewById(R.id.titleTv)
        val minusBtn: ImageButton = view.findViewById(R.id.minus_btn)

        val mItem = items[position]
        indxTv.text = (position + 1).toString()
        // The text is set before the watcher is attached, so showing a row never writes back into
        // either list.
        titleTv.setText(mItem.title)

        titleTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mItem.title = s.toString()
                teachersNamesArr[position] = s.toString()
            }
        })

        minusBtn.setOnClickListener {
            items.removeAt(position)
            teachersNamesArr.removeAt(position)
            // Redrawing calls getView again for every row, so the rows after the removed one are
            // renumbered and bind their shifted positions.
            notifyDataSetChanged()
            // The count label is optional: when teachersNumTxt is null, only the label update is
            // skipped.
            teachersNumTxt?.text = items.size.toString()
            saveArrayList(teachersNamesArr, "teachersList", mCtx.applicationContext)
        }

        return view
    }
}
