package com.fenleza.cariee.stickyheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows fall under headers; StickyHeaderItemDecorator pins the header of the top
 * row with the header holder made and bound here.
 */
abstract class StickyAdapter<SVH : RecyclerView.ViewHolder, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getHeaderPositionForItem(itemPosition: Int): Int

    abstract fun onBindHeaderViewHolder(holder: SVH, headerPosition: Int)

    abstract fun onCreateHeaderViewHolder(parent: ViewGroup): SVH
}
