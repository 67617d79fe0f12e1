/*
 * Inflates each binding class found among the compiled databinding classes and collects the names
 * of those that throw. Class names come from the class files on disk. Each class is loaded by
 * reflection and inflated into a throwaway FrameLayout under the app theme, so one run reports
 * every failing layout with its cause instead of stopping at the first.
 */
package com.fenleza.cariee

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Every binding class inflates its layout and finds each view it binds (a screen lacking one can't open). */
class BindingsTest : AppTest() {
    @Test
    fun everyBindingInflatesItsLayout() {
        val folder = File(javaClass.classLoader!!.getResource("com/fenleza/cariee/databinding")!!.toURI())
        val names = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val failed = names.filter { name ->
            val type = Class.forName("com.fenleza.cariee.databinding.$name")
            val parent = FrameLayout(inflater.context)
            try {
                // ContentVideoBinding is inflated through a two-argument inflate. Every other
                // binding goes through the three-argument one with attachToParent false.
                if (name == "ContentVideoBinding") type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, parent)
                else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, parent, false)
                false
            } catch (e: InvocationTargetException) {
                println("$name: ${e.cause}")
                true
            }
        }
        assertEquals(listOf<String>(), failed)
        // Pinning the count makes the test fail if fewer binding class files are found, so a
        // shrinking folder cannot pass unnoticed.
        assertEquals(91, names.size)
    }
}
