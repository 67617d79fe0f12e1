/*
 * Hides or shows the soft keyboard through InputMethodManager, and reads the display size in
 * pixels.
 */
package com.fenleza.cariee.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ScreenUtils {
    fun hideKeyboard(activity: Activity) {
        // With no focused view it passes a new, unattached View, whose window token is null.
        hideKeyboard(activity, activity.currentFocus ?: View(activity))
    }

    fun hideKeyboard(context: Context, view: View?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token tells the input method which window's keyboard to hide.
        manager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun hideKeyboardFrom(context: Context?, view: View) {
        // Does nothing when the context is null.
        context?.let { hideKeyboard(it, view) }
    }

    fun showKeyboard(view: View?, context: Context) {
        // Takes focus first so the keyboard has a view to type into.
        view?.requestFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
