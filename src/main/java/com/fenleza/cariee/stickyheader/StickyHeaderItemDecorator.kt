/*
 * Keeps one header holder, which the adapter creates on first draw. The holder is rebound only
 * when the top row's header position differs from boundPosition, and an adapter observer resets
 * boundPosition on any change so the next draw rebinds. Each onDrawOver measures the header at
 * list width, finds the push-up offset and draws the header shifted by it.
 */
package com.fenleza.cariee.stickyheader

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible row over the list; the next header pushes it up.
 */
class StickyHeaderItemDecorator<SVH : RecyclerView.ViewHolder>(private val adapter: StickyAdapter<SVH, *>) :
    RecyclerView.ItemDecoration() {

    private var headerHolder: SVH? = null
    /**
     * NO_POSITION means no header is bound yet, or the data changed since.
     */
    private var boundPosition = RecyclerView.NO_POSITION

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Positions may have shifted, so even an unchanged header position may now need new
            // content.
            boundPosition = RecyclerView.NO_POSITION
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    init {
        adapter.registerAdapterDataObserver(dataObserver)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        // Skips a top child that has no adapter position, such as one being removed.
        if (topPosition == RecyclerView.NO_POSITION || topPosition >= adapter.itemCount) return
        val holder = headerHolder ?: adapter.onCreateHeaderViewHolder(parent).also { headerHolder = it }
        val headerPosition = adapter.getHeaderPositionForItem(topPosition)
        if (headerPosition != boundPosition) {
            adapter.onBindHeaderViewHolder(holder, headerPosition)
            boundPosition = headerPosition
        }
        val header = holder.itemView
        // Full list width, natural height; the header must be laid out before it can be drawn.
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        // The first row under a different header pushes the pinned one up
        var offset = 0
        // The top child itself is skipped. With a 60 px header and the next section's first row at
        // top 40, offset is -20, so the header's bottom meets that row.
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            if (child.top >= header.measuredHeight) break
            if (adapter.getHeaderPositionForItem(position) != headerPosition) {
                offset = child.top - header.measuredHeight
                break
            }
        }
        // save and restore keep the translation off later drawing.
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }
}
