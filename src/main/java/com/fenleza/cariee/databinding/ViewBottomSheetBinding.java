/*
 * Holds references to the child views of the view_bottom_sheet layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind finds the eight
 * children by id in a set order and is the only caller of the private constructor, so a binding
 * exists only when every child was found. A child with the wrong widget type fails its cast
 * instead.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ViewBottomSheetBinding implements ViewBinding {
  /**
   * Root of the sheet layout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public fields, this is set once from a null-checked lookup and never
   * reassigned.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout titleView;

  private ViewBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imgFingerprint, @NonNull ImageView imgLogo,
      @NonNull TextView itemDescription, @NonNull TextView itemStatus,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFingerprint = imgFingerprint;
    this.imgLogo = imgLogo;
    this.itemDescription = itemDescription;
    this.itemStatus = itemStatus;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, which gives a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing view jumps past the constructor call to the throw below, leaving id as the one
      // that failed; views after it are not looked up.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_fingerprint;
      ImageView imgFingerprint = (ImageView) rootView.findViewById(id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = (TextView) rootView.findViewById(id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = (TextView) rootView.findViewById(id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = (TextView) rootView.findViewById(id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = (LinearLayout) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewBottomSheetBinding((RelativeLayout) rootView, btnCancel, imgFingerprint,
          imgLogo, itemDescription, itemStatus, itemSubtitle, itemTitle, titleView);
    }
    // For example, a missing img_logo gives a message ending in img_logo's resource name, which
    // getResourceName builds from the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
