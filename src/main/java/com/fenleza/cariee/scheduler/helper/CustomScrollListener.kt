/*
 * Listens to a RecyclerView's scrolling and turns vertical movement into calls on the host screen,
 * when that host is a SchedulerActivity or a CallSchedulerActivity. onScrolled reads the sign of
 * dy. A positive dy that passes isMaxScrollReached goes to the host's to-top method, and a
 * negative dy that passes isMinScrollReached goes to its to-bottom method. The host type is chosen
 * by comparing simple class names and then casting. Scroll state changes and horizontal motion
 * only print to standard output.
 */
package com.fenleza.cariee.scheduler.helper

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.callScheduler.CallSchedulerActivity
import com.fenleza.cariee.scheduler.SchedulerActivity

class CustomScrollListener(var activity: Activity) : RecyclerView.OnScrollListener() {
    /**
     * Only prints a line for IDLE, DRAGGING and SETTLING; any other state value prints nothing.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> println("The RecyclerView is not scrolling")
            RecyclerView.SCROLL_STATE_DRAGGING -> println("The RecyclerView is Dragged")
            RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx > 0) {
            println("Scrolled Right")
        } else if (dx < 0) {
            println("Scrolled Left")
        } else {
            println("No Horizontal Scrolled")
        }
        if (dy > 0) {
            // Matching on simpleName means a subclass of either activity, whose simple name
            // differs, gets no callback. The two names differ, so at most one of the two blocks
            // runs per event.
            if (activity.javaClass.simpleName == SchedulerActivity::class.java.simpleName
                && isMaxScrollReached(recyclerView)
            ) {
                (activity as SchedulerActivity).onDragRecycleViewToTop()
            }
            if (activity.javaClass.simpleName == CallSchedulerActivity::class.java.simpleName
                && isMaxScrollReached(recyclerView)
            ) {
                (activity as CallSchedulerActivity).onDragingRecycleViewToTop()
            }
        } else if (dy < 0) {
            if (activity.javaClass.simpleName == SchedulerActivity::class.java.simpleName
                && isMinScrollReached(recyclerView)
            ) {
                (activity as SchedulerActivity).onDragRecycleViewToBottom()
            }
            if (activity.javaClass.simpleName == CallSchedulerActivity::class.java.simpleName
                && isMinScrollReached(recyclerView)
            ) {
                (activity as CallSchedulerActivity).onDragingRecycleViewToBottom()
            }
        } else {
            println("No Vertical Scrolled")
        }
    }

    /**
     * Reads the visible extent once and compares offset plus extent against it. With extent 800,
     * offset 0 gives 800 >= 800 and offset 150 gives 950 >= 800, both true.
     */
    private fun isMaxScrollReached(recyclerView: RecyclerView): Boolean {
        val extent = recyclerView.computeVerticalScrollExtent()
        if (recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent() >= extent) {
            return true
        } else {
            return false
        }
    }

    /**
     * Same inputs with the bound reversed. With extent 800, offset 0 gives 800 <= 800, which is
     * true, while offset 150 gives 950 <= 800, which is false.
     */
    private fun isMinScrollReached(recyclerView: RecyclerView): Boolean {
        val extent = recyclerView.computeVerticalScrollExtent()
        if (recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent() <= extent) {
            return true
        } else {
            return false
        }
    }
}
