/*
 * Binds one card per SingleHorizontal, showing its title and grade number, and makes each card
 * open TeachersDistribution. Both extras travel as strings: the grade as the item holds it, and
 * the class index as the card's position. The list must therefore be ordered by class.
 */
package com.ellevan.almisfir.schedule.schoolschedule.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellevan.almisfir.schedule.schoolschedule.TeachersDistribution
import com.ellevan.almisfir.schedule.schoolschedule.databinding.HorizontalSingleRowBinding
import com.ellevan.almisfir.schedule.schoolschedule.pojos.SingleHorizontal

/**
 * The class cards of one grade. A tap opens TeachersDistribution for that class, with the grade
 * index as "row" and the class index as "colum".
 */
class HorizontalAdapter(private val context: Context, private val items: ArrayList<SingleHorizontal>) :
    RecyclerView.Adapter<HorizontalAdapter.ClassHolder>() {

    class ClassHolder(val binding: HorizontalSingleRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with the adapter's own context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassHolder =
        ClassHolder(HorizontalSingleRowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ClassHolder, position: Int) {
        val item = items[position]
        // Grade indexes start at 0, so 1 is added for the displayed grade number.
        holder.binding.classLetter.text = item.title
        /**
         * For example, grade "2" is shown as "3"; a null or non-numeric grade throws here.
         */
        holder.binding.gradeNum.text = (item.grade!!.toInt() + 1).toString()
        holder.binding.root.setOnClickListener {
            val intent = Intent(context, TeachersDistribution::class.java)
            intent.putExtra("row", item.grade)
            // The third grade's second card therefore sends row "2" and colum "1".
            intent.putExtra("colum", position.toString())
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = items.size
}
