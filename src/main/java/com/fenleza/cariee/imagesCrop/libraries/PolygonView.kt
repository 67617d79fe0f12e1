package com.fenleza.cariee.imagesCrop.libraries

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The crop outline view of the activity_image_crop layout.
 */
class PolygonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
