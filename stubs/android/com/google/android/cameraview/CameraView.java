package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera preview view of Google's CameraView sample library, which no registry
 * serves: the app names it only as the view type of camera_view in the activity_camera_new layout,
 * so a plain view that inflates there is all it needs.
 */
public class CameraView extends FrameLayout {
  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
