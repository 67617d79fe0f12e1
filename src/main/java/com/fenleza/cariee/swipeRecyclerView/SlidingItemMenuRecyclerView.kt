package com.fenleza.cariee.swipeRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A RecyclerView whose rows may hide an item menu past their right edge (a row laid out wider than
 * the list, like the archive button of secure_messaging_rv_list). Dragging such a row to the left
 * slides it open to show the menu; it stays open until it is dragged back or another row is
 * touched. Rows with nothing past their edge do not slide.
 */
class SlidingItemMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downScroll = 0
    private var touchedRow: View? = null
    private var openRow: View? = null
    private var sliding = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                sliding = false
                touchedRow = findChildViewUnder(e.x, e.y)?.takeIf { menuWidth(it) > 0 }
                downScroll = touchedRow?.scrollX ?: 0
                // Touching anywhere but the open row closes its menu.
                openRow?.takeIf { it != touchedRow }?.let { slide(it, false) }
            }
            MotionEvent.ACTION_MOVE -> if (startsSliding(e)) return true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val row = touchedRow
        if (row != null && (sliding || (e.actionMasked == MotionEvent.ACTION_MOVE && startsSliding(e)))) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE ->
                    row.scrollTo((downScroll + downX - e.x).toInt().coerceIn(0, menuWidth(row)), 0)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    slide(row, row.scrollX > menuWidth(row) / 2)
                    sliding = false
                }
            }
            return true
        }
        return super.onTouchEvent(e)
    }

    /** Recycled rows come back closed. */
    override fun onChildAttachedToWindow(child: View) {
        child.scrollTo(0, 0)
        if (child == openRow) openRow = null
    }

    /** A drag becomes a slide once it goes further sideways than the touch slop and than down. */
    private fun startsSliding(e: MotionEvent): Boolean {
        val dx = abs(e.x - downX)
        if (touchedRow != null && dx > touchSlop && dx > abs(e.y - downY)) sliding = true
        return sliding
    }

    private fun slide(row: View, open: Boolean) {
        row.scrollTo(if (open) menuWidth(row) else 0, 0)
        openRow = if (open) row else openRow?.takeIf { it != row }
    }

    /** How far the row's children reach past its right edge. */
    private fun menuWidth(row: View): Int {
        val group = row as? ViewGroup ?: return 0
        return ((0 until group.childCount).maxOfOrNull { group.getChildAt(it).right } ?: 0) - row.width
    }
}
