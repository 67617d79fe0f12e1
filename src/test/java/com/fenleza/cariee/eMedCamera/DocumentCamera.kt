package com.fenleza.cariee.eMedCamera

import android.app.Activity
import android.hardware.Camera
import android.view.View
import com.fenleza.cariee.AppTest
import com.fenleza.cariee.R
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera

/**
 * Stand-in for the device camera: Robolectric's camera, whose picture is a JPEG of a printed page
 * (Robolectric's own hands over an empty picture). Tests name it in @Config(shadows = ...).
 */
@Suppress("DEPRECATION")
@Implements(Camera::class)
class DocumentCamera : ShadowCamera() {
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val page = BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB)
        page.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, 60, 80); color = Color.BLACK; fillRect(10, 10, 40, 4) }
        jpeg?.onPictureTaken(ByteArrayOutputStream().also { ImageIO.write(page, "jpg", it) }.toByteArray(), null)
    }
}

/** Runs the CameraActivity that [caller] started, as on a device with a back camera, and hands its result back. */
@Suppress("DEPRECATION")
fun AppTest.scanPage(caller: Activity) {
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
    val request = waitForStart(CameraActivity::class.java)
    val camera = launch(CameraActivity::class.java, request)
    camera.findViewById<View>(R.id.capture_button).performClick()
    assertTrue(camera.isFinishing)
    shadowOf(caller).receiveResult(request, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
}
