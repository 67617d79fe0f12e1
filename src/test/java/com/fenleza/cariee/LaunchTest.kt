/*
 * Starts whichever activity the manifest's launch intent names and checks that it is the login
 * screen. It then renders the activity's window to a PNG under target and prints its visible
 * texts. The activity class is resolved from the intent's component by reflection, so the test
 * follows the manifest rather than naming LoginActivity up front.
 */
package com.fenleza.cariee

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.fenleza.cariee.login.LoginActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the activity of the manifest's launch intent, under the real
 * AppController, against the stub server. Writes target/start-screen.png and prints the screen's texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest : AppTest() {
    @Test
    fun launcherShowsTheLoginScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().visible().get()
        assertTrue(activity is LoginActivity)

        val screen = activity.window.decorView
        // The bitmap is sized from the decor view after setup and visible(), so the capture covers
        // the whole laid-out window.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen (${server.url}): " + texts(activity).joinToString(" | "))
        assertTrue(texts(activity).contains("Login"))
    }
}
