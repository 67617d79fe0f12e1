package com.fenleza.cariee.imagesCrop.helpers

import android.graphics.Bitmap

/**
 * Hands the picture taken by CameraActivity to the screen that started it.
 */
object MyConstants {
    lateinit var selectedImageBitmap: Bitmap
}
