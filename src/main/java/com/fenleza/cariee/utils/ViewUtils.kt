/*
 * Extension helpers set a view's visibility to visible, gone or invisible.
 */
package com.fenleza.cariee.utils

import android.view.View

fun View.visibleView(){
    this.visibility = View.VISIBLE
}
fun View.goneView(){
    this.visibility = View.GONE
}
fun View.invisibleView(){
    this.visibility = View.INVISIBLE
}
