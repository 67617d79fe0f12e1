/*
 * Wraps the views of the activity_image_crop layout, whose root is a ConstraintLayout, as typed
 * fields, including a PolygonView from the app's imagesCrop.libraries package. Both inflate
 * methods lead into bind. bind checks the eight required ids in order and builds the instance
 * through the private constructor only when all of them are found.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.imagesCrop.libraries.PolygonView;

public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImageEnhance;

  @NonNull
  public final Button btnImageOkay;

  @NonNull
  public final ImageView cropImageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout holderImageCrop;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as PolygonView, so the view under this id must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind with all eight views already checked non-null.
   */
  private ActivityImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnImageEnhance, @NonNull Button btnImageOkay,
      @NonNull ImageView cropImageView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout holderImageCrop, @NonNull ImageView imageView,
      @NonNull PolygonView polygonView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnImageEnhance = btnImageEnhance;
    this.btnImageOkay = btnImageOkay;
    this.cropImageView = cropImageView;
    this.frameLayout = frameLayout;
    this.holderImageCrop = holderImageCrop;
    this.imageView = imageView;
    this.polygonView = polygonView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, when asked, adds the root to the parent afterwards, so
    // parent must then be non-null. Because the parent is also passed to the inflater, the root
    // gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnImageEnhance;
      Button btnImageEnhance = rootView.findViewById(id);
      if (btnImageEnhance == null) {
        break missingId;
      }

      id = R.id.btnImageOkay;
      Button btnImageOkay = rootView.findViewById(id);
      if (btnImageOkay == null) {
        break missingId;
      }

      id = R.id.crop_imageView;
      ImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.holderImageCrop;
      FrameLayout holderImageCrop = rootView.findViewById(id);
      if (holderImageCrop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.polygonView;
      // The generic lookup casts to PolygonView on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out to the missing-id error.
      PolygonView polygonView = rootView.findViewById(id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.progress_Bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityImageCropBinding((ConstraintLayout) rootView, btnImageEnhance,
          btnImageOkay, cropImageView, frameLayout, holderImageCrop, imageView, polygonView,
          progressBar);
    }
    // Builds the message from the full resource name of the first id not found; for example, if
    // only progress_Bar is absent, that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
