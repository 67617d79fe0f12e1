/*
 * Tells a registered listener whether a soft keyboard appears to be showing, checked on every
 * measure pass by comparing the offered height with the screen height below the visible frame's
 * top. The listener can receive the same value repeatedly.
 */
package com.fenleza.cariee.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class LinearLayoutThatDetectsSoftKeyboard : LinearLayout {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var listener: Listener? = null

    interface Listener {
        fun onSoftKeyboardShown(isShowing: Boolean)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Requires an Activity context; any other Context throws ClassCastException here.
        val activity = this.context as Activity
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)

        val statusBarHeight = rect.top
        val screenHeight = activity.windowManager.defaultDisplay.height
        // With screen 1920 and top 63, a height of 1857 gives 0, while a keyboard shrinking it to
        // 1057 gives 800.
        val diff = screenHeight - statusBarHeight - height

        if (listener != null) {
            listener!!.onSoftKeyboardShown(diff > 128) // assume all soft keyboards are at least 128 pixels high
        }

        // The listener sees the incoming spec height, not the final measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
