/*
 * Binds the views of a camera screen layout: a CameraView, three image views and a plain view,
 * held as final fields beside the LinearLayout root. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, and pass the result to bind. bind checks the
 * five ids in a fixed order and stops at the first absent one, whose id is resolved to its
 * resource name for the thrown NullPointerException.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.google.android.cameraview.CameraView;

public final class ActivityCameraNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView shutter;

  @NonNull
  public final View shutterEffect;

  @NonNull
  public final ImageView turn;

  private ActivityCameraNewBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView,
      @NonNull ImageView ivFlash, @NonNull ImageView shutter, @NonNull View shutterEffect,
      @NonNull ImageView turn) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivFlash = ivFlash;
    this.shutter = shutter;
    this.shutterEffect = shutterEffect;
    this.turn = turn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; no new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root element,
    // so the caller must supply them when adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_new, parent, false);
    // Attaching is done here by hand after a detached inflate; a null parent with attachToParent
    // true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      // Lookups run camera, flash, shutter, shutter effect, turn; if several views are absent,
      // only the first in this sequence is named in the exception.
      id = com.fenleza.teleHealth.R.id.iv_flash;
      ImageView ivFlash = rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageView shutter = rootView.findViewById(id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.shutter_effect;
      View shutterEffect = rootView.findViewById(id);
      if (shutterEffect == null) {
        break missingId;
      }

      id = R.id.turn;
      ImageView turn = rootView.findViewById(id);
      if (turn == null) {
        break missingId;
      }

      return new ActivityCameraNewBinding((LinearLayout) rootView, cameraView, ivFlash, shutter,
          shutterEffect, turn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
