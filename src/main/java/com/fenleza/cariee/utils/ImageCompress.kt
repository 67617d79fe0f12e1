/*
 * Shrinks a photo by decoding it at a power-of-two subsample, then re-encodes it as JPEG at
 * quality 80 into the app's cache directory.
 */
package com.fenleza.cariee.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object ImageCompress {
    private const val MAX_SIDE = 1024

    /** Writes a copy of the photo scaled to at most 1024 px a side and returns its path. */
    fun compressImage(filePath: String, context: Context): String {
        // This first pass reads only the width and height and allocates no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bounds)
        var sample = 1
        // Doubles the sample until both sides fit. For example, 4000x3000 needs sample 4, which
        // gives 1000x750.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sample })
        // The same source file name always maps to the same cache file, so a later call overwrites
        // it.
        val out = File(context.cacheDir, "compressed_" + File(filePath).name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }
}
