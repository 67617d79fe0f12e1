/*
 * Puts a centred, half-size, spinning large progress bar over the whole activity window and
 * toggles it. While it is shown, the window ignores all touches.
 */
package com.fenleza.cariee.imagesCrop

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

class ProgressBarHandler(var activity: Activity){
    var mProgressBar: ProgressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleLarge)
    init {
        // The content view's root view is the window's top-level view, so the overlay added to it
        // covers the whole window.
        val layout = activity.findViewById<View>(android.R.id.content).rootView as ViewGroup
        mProgressBar.scaleX = 0.5f
        mProgressBar.scaleY = 0.5f
        mProgressBar.isIndeterminate = true
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val rl = RelativeLayout(activity)
        rl.gravity = Gravity.CENTER

        rl.addView(mProgressBar)
        // The MATCH_PARENT wrapper fills the root, and its CENTER gravity keeps the spinner in the
        // middle.
        layout.addView(rl, params)

        // The spinner starts hidden, which also clears the touch block.
        hide()


    }


    fun show() {
        mProgressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE stays set until hide() clears it, so every show() needs a matching
        // hide() or the screen stays frozen.
        activity.window
            .setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
    }

    fun hide() {
        mProgressBar.visibility = View.INVISIBLE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

}
