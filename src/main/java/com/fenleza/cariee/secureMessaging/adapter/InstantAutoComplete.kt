/*
 * An autocomplete field whose suggestion filter runs with any amount of text, even none. When it
 * gains focus it filters the current text at once, so suggestions can appear before the user
 * types.
 */
package com.fenleza.cariee.secureMessaging.adapter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class InstantAutoComplete : AppCompatAutoCompleteTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Skipped when no filter is set.
        if (focused && filter != null)
            performFiltering(text, 0)
    }

}
