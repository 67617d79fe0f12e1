package com.fenleza.cariee.eMedCamera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.TextureView
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.fenleza.cariee.R
import com.fenleza.cariee.imagesCrop.helpers.MyConstants

/**
 * Scans a document with the back camera: view_finder shows the preview and capture_button takes
 * the picture. The picture goes to MyConstants.selectedImageBitmap, the result code is 400 and the
 * screen closes. The callers ask for the CAMERA permission before starting it.
 */
@Suppress("DEPRECATION")
class CameraActivity : AppCompatActivity(), TextureView.SurfaceTextureListener {

    private var camera: Camera? = null
    private var rotation = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        findViewById<TextureView>(R.id.view_finder).surfaceTextureListener = this
        findViewById<ImageButton>(R.id.capture_button).setOnClickListener { capture() }
    }

    override fun onResume() {
        super.onResume()
        val info = Camera.CameraInfo()
        val backId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        } ?: return
        // The sensor's own turn less the screen's gives the turn of both the preview and the picture.
        rotation = (info.orientation - windowManager.defaultDisplay.rotation * 90 + 360) % 360
        camera = Camera.open(backId).apply { setDisplayOrientation(rotation) }
        val viewFinder = findViewById<TextureView>(R.id.view_finder)
        if (viewFinder.isAvailable) startPreview(viewFinder.surfaceTexture!!)
    }

    override fun onPause() {
        camera?.release()
        camera = null
        super.onPause()
    }

    private fun startPreview(texture: SurfaceTexture) {
        camera?.setPreviewTexture(texture)
        camera?.startPreview()
    }

    private fun capture() {
        val camera = camera ?: return
        findViewById<ImageButton>(R.id.capture_button).isEnabled = false
        camera.takePicture(null, null) { data, _ ->
            val picture = BitmapFactory.decodeByteArray(data, 0, data.size)
            val turn = Matrix().apply { postRotate(rotation.toFloat()) }
            MyConstants.selectedImageBitmap = Bitmap.createBitmap(picture, 0, 0, picture.width, picture.height, turn, true)
            // 400 is the result code the callers read the picture on.
            setResult(400)
            finish()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = startPreview(surface)

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        camera?.stopPreview()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
