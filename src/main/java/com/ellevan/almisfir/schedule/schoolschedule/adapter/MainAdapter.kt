/*
 * Each bind rebuilds a grade's class cards from getHorizontalData, using that grade's count from
 * numClassesInEachGradeArr, and gives the inner list a fresh HorizontalAdapter. The horizontal
 * layout manager is attached once, when the holder is created, and survives rebinding.
 */
package com.ellevan.almisfir.schedule.schoolschedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellevan.almisfir.schedule.schoolschedule.databinding.HorizontalBinding
import com.ellevan.almisfir.schedule.schoolschedule.getHorizontalData
import com.ellevan.almisfir.schedule.schoolschedule.numClassesInEachGradeArr
import com.ellevan.almisfir.schedule.schoolschedule.pojos.SingleHorizontal

/**
 * One row per grade item of Start3_classes_numbers; each row lists that grade's classes in a
 * horizontal RecyclerView.
 */
class MainAdapter(private val context: Context, private val items: ArrayList<Any>) :
    RecyclerView.Adapter<MainAdapter.GradeHolder>() {

    class GradeHolder(val binding: HorizontalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradeHolder {
        val binding = HorizontalBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.innerRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return GradeHolder(binding)
    }

    override fun onBindViewHolder(holder: GradeHolder, position: Int) {
        // Every item must be a SingleHorizontal with a non-null grade, or the cast or the !!
        // throws.
        val grade = (items[position] as SingleHorizontal).grade!!
        // The grade string serves both as an index and as the value passed on: with
        // numClassesInEachGradeArr ["2", "1", "3"], grade "2" asks for 3 classes.
        val classes = getHorizontalData(numClassesInEachGradeArr[grade.toInt()].toInt(), grade)
        holder.binding.innerRecyclerView.adapter = HorizontalAdapter(context, classes)
    }

    override fun getItemCount(): Int = items.size
}
