/*
 * Keeps the user's zoom and pan in one matrix plus a running scale, apart from the fit-to-view
 * transform. Each gesture edits them, and apply() rebuilds imageMatrix as the fit followed by the
 * zoom. Every touch goes to both detectors.
 */
package com.fenleza.cariee.photoViewHelpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with a pinch (1x to 5x) and pans with a drag; a double tap resets it.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the new total before dividing back to a step: scale 4 with scaleFactor 1.5
            // would give 6, clamped to 5, so factor is 1.25 and scale ends at 5.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 5f) / scale
            scale *= factor
            // Scaling about the focus point keeps the spot between the fingers in place.
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            apply()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale > 1f) {
                // The distances are old minus new position, so they are negated to move the
                // picture with the finger.
                zoom.postTranslate(-distanceX, -distanceY)
                apply()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom.reset()
            scale = 1f
            apply()
            return true
        }
    })

    private fun apply() {
        val picture = drawable ?: return
        val fit = Matrix()
        fit.setRectToRect(
            RectF(0f, 0f, picture.intrinsicWidth.toFloat(), picture.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        fit.postConcat(zoom)
        // imageMatrix only takes effect with ScaleType.MATRIX.
        scaleType = ScaleType.MATRIX
        imageMatrix = fit
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }
}
