/*
 * Binds the views of the scan layout to final fields: a SurfaceView, a PaperRectangle from the
 * com.kranti.doc.scanner library and four ImageViews. inflate turns activity_scan into views and
 * hands the root to bind. bind resolves the six ids in order and either builds the object or
 * throws a NullPointerException naming the first missing id.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.kranti.doc.scanner.view.PaperRectangle;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flashOff;

  @NonNull
  public final ImageView flashOn;

  @NonNull
  public final ImageView gal;

  /**
   * Typed as the library's PaperRectangle, so the view with id paper_rect must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView shut;

  /**
   * Only the SurfaceView itself is held here; its holder and drawing surface are not touched.
   */
  @NonNull
  public final SurfaceView surface;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flashOff,
      @NonNull ImageView flashOn, @NonNull ImageView gal, @NonNull PaperRectangle paperRect,
      @NonNull ImageView shut, @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.flashOff = flashOff;
    this.flashOn = flashOn;
    this.gal = gal;
    this.paperRect = paperRect;
    this.shut = shut;
    this.surface = surface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // A true flag with a null parent fails here, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, which the code after the
    // block reports.
    missingId: {
      id = com.fenleza.teleHealth.R.id.flashOff;
      ImageView flashOff = rootView.findViewById(id);
      if (flashOff == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.flashOn;
      ImageView flashOn = rootView.findViewById(id);
      if (flashOn == null) {
        break missingId;
      }

      id = R.id.gal;
      ImageView gal = rootView.findViewById(id);
      if (gal == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.paper_rect;
      PaperRectangle paperRect = rootView.findViewById(id);
      if (paperRect == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.shut;
      ImageView shut = rootView.findViewById(id);
      if (shut == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.surface;
      SurfaceView surface = rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      // The cast assumes that activity_scan's top element is a RelativeLayout.
      return new ActivityScanBinding((RelativeLayout) rootView, flashOff, flashOn, gal, paperRect,
          shut, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
