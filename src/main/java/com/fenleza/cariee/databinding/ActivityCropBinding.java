/*
 * Binds the crop screen layout under a RelativeLayout root: text views, two image views, a save
 * container and a PaperRectangle are looked up once and exposed as public final fields. inflate
 * builds the tree without attaching, adds it to the parent only when attachToParent is set, and
 * hands it to bind. bind checks ten ids in field order and throws a NullPointerException carrying
 * the resource name of the first one missing, so a binding exists only when all ten views were
 * found.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.kranti.doc.scanner.view.PaperRectangle;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView crop;

  @NonNull
  public final TextView enhance;

  @NonNull
  public final TextView goToCrop;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final ImageView paper;

  @NonNull
  public final PaperRectangle paperRect;

  @NonNull
  public final ImageView pictureCropped;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvUse;

  /**
   * The constructor is private, so every instance comes through bind and therefore has all ten
   * views non-null.
   */
  private ActivityCropBinding(@NonNull RelativeLayout rootView, @NonNull TextView crop,
      @NonNull TextView enhance, @NonNull TextView goToCrop, @NonNull LinearLayout llSave,
      @NonNull ImageView paper, @NonNull PaperRectangle paperRect,
      @NonNull ImageView pictureCropped, @NonNull TextView save, @NonNull TextView tvRetry,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.crop = crop;
    this.enhance = enhance;
    this.goToCrop = goToCrop;
    this.llSave = llSave;
    this.paper = paper;
    this.paperRect = paperRect;
    this.pictureCropped = pictureCropped;
    this.save = save;
    this.tvRetry = tvRetry;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment; the caller is then responsible for adding
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    // A null parent combined with attachToParent true throws from addView, since nothing checks it
    // first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.fenleza.teleHealth.R.id.crop;
      TextView crop = rootView.findViewById(id);
      if (crop == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.enhance;
      TextView enhance = rootView.findViewById(id);
      if (enhance == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.go_to_crop;
      TextView goToCrop = rootView.findViewById(id);
      if (goToCrop == null) {
        break missingId;
      }

      // ll_save comes from the cariee R class while its neighbours come from the teleHealth one;
      // the lookup succeeds only when the integer matches an id in the inflated tree.
      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.paper;
      ImageView paper = rootView.findViewById(id);
      if (paper == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.paper_rect;
      PaperRectangle paperRect = rootView.findViewById(id);
      if (paperRect == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.picture_cropped;
      ImageView pictureCropped = rootView.findViewById(id);
      if (pictureCropped == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ActivityCropBinding((RelativeLayout) rootView, crop, enhance, goToCrop, llSave,
          paper, paperRect, pictureCropped, save, tvRetry, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
