/*
 * The runner's companion decides once, from os.name and os.arch, whether native graphics are used,
 * and start() reads the same flag to decide whether to draw. The launcher class is looked up by
 * name from the package manager's launch intent, so the test follows whatever the manifest
 * declares. Views are then visited depth-first in child order.
 */
package com.ellevan.almisfir.schedule.schoolschedule

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command, not part of the test run: launches the manifest's launcher
 * activity under Robolectric, prints what its screen holds and, where native graphics load
 * (x86-64 Linux), saves a picture of it to target/main-screen.png.
 */
@RunWith(AppStart.Runner::class)
class AppStart {

    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        companion object {
            val nativeGraphics = System.getProperty("os.name") == "Linux" &&
                System.getProperty("os.arch") in listOf("amd64", "x86_64")

            init {
                // Setting the property in the companion's initializer puts it in place when the
                // Runner class is first loaded, ahead of any test it runs.
                if (nativeGraphics) System.setProperty("robolectric.graphicsMode", "NATIVE")
            }
        }
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The !! throws when the package declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launch.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<android.app.Activity>, launch).setup().get()
        println("Screen of ${activityClass.simpleName}:")
        printTexts(activity.window.decorView)
        if (Runner.nativeGraphics) {
            val root = activity.window.decorView
            // A view that was never given a size reports 0, which createBitmap rejects, so each
            // side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/main-screen.png").absoluteFile
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture of the screen: $file")
        }
    }

    private fun printTexts(view: View) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val kind = view.javaClass.simpleName
        // Text wins over content description; a view with neither prints nothing, but its children
        // are still visited.
        if (view is TextView && view.text.isNotEmpty()) println("  $kind: ${view.text}")
        else if (view.contentDescription != null) println("  $kind: ${view.contentDescription}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
