/*
 * Attaches a centred, half-scale indeterminate spinner over the activity's root view once, at
 * construction, then toggles it with show and hide. show also makes the whole window ignore
 * touches and hide restores them, so every show needs a matching hide or the screen stays
 * unresponsive.
 */
package com.fenleza.cariee.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

class ProgressBarHandler(var activity: Activity) {
    var mProgressBar: ProgressBar

    init {
        val layout = activity.findViewById<View>(android.R.id.content).rootView
        val viewGroup  = layout as ViewGroup
        mProgressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleLarge)
        mProgressBar.scaleY = 0.5f
        mProgressBar.scaleX = 0.5f
        mProgressBar.isIndeterminate = true
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // The full-size wrapper's CENTER gravity places the spinner in the middle of the root
        // view.
        val rl = RelativeLayout(activity)
        rl.gravity = Gravity.CENTER
        rl.addView(mProgressBar)

        viewGroup.addView(rl, params)

        // Starts hidden and touchable. The overlay stays attached, and hide only changes
        // visibility.
        hide()
    }

    fun show() {
        mProgressBar.visibility = View.VISIBLE
        activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun hide() {
        mProgressBar.visibility = View.INVISIBLE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
