/*
 * Shows the help pictures full-screen without an action bar. onCreate fills imageModels with one
 * ImageModel per drawable, then gives the pager an inner adapter that reads that list directly, so
 * the list must be filled before the adapter is set. Each page view is inflated when the pager
 * asks for it, added to the container and returned as its own key, and destroyItem removes that
 * same view.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ellevan.almisfir.schedule.schoolschedule.databinding.SlidingimagesLayoutBinding

/**
 * The help pictures, one page each, slid through in a ViewPager.
 */
class HelpPage : AppCompatActivity() {

    private val imageModels = ArrayList<ImageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_page)
        supportActionBar?.hide()

        // Array order is page order: help1 is the first page.
        for (picture in arrayOf(R.drawable.help1, R.drawable.help2, R.drawable.help3)) {
            val model = ImageModel()
            model.image_drawables = picture
            imageModels.add(model)
        }
        findViewById<ViewPager>(R.id.help_pager).adapter = SlidingImageAdapter()
    }

    private inner class SlidingImageAdapter : PagerAdapter() {
        override fun getCount(): Int = imageModels.size

        /**
         * instantiateItem returns the page view itself as its key, so comparing identity is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = SlidingimagesLayoutBinding.inflate(LayoutInflater.from(container.context), container, false)
            binding.image.setImageResource(imageModels[position].image_drawables)
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
