/*
 * Wraps the three buttons and the image view of the activity_image_enhance layout, under a
 * ConstraintLayout root, as typed fields. Both inflate methods hand the inflated tree to bind.
 * bind checks the four ids in order and builds the instance only when all four are present.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityImageEnhanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImageToBW;

  @NonNull
  public final Button btnImageToGray;

  @NonNull
  public final Button btnImageToMagicColor;

  @NonNull
  public final ImageView imageView;

  /**
   * Reachable only from bind, so all four views are non-null when stored.
   */
  private ActivityImageEnhanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnImageToBW, @NonNull Button btnImageToGray,
      @NonNull Button btnImageToMagicColor, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnImageToBW = btnImageToBW;
    this.btnImageToGray = btnImageToGray;
    this.btnImageToMagicColor = btnImageToMagicColor;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEnhanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnImageToBW;
      Button btnImageToBW = rootView.findViewById(id);
      if (btnImageToBW == null) {
        break missingId;
      }

      id = R.id.btnImageToGray;
      Button btnImageToGray = rootView.findViewById(id);
      if (btnImageToGray == null) {
        break missingId;
      }

      id = R.id.btnImageToMagicColor;
      Button btnImageToMagicColor = rootView.findViewById(id);
      if (btnImageToMagicColor == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so this is the same id the crop binding looks
      // up; here it must resolve inside this tree.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityImageEnhanceBinding((ConstraintLayout) rootView, btnImageToBW,
          btnImageToGray, btnImageToMagicColor, imageView);
    }
    // Reached only through break; getResourceName expands the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
