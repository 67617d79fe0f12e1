/*
 * Wraps an inflated alert layout that has a title, a message, three text buttons (left, middle and
 * right) and a divider view, and exposes each of them as a typed field. Both inflate overloads end
 * in bind, which finds every child by ID and builds the only instance through the private
 * constructor. The root must be a LinearLayout. bind fails with a NullPointerException that names
 * the first ID it cannot find.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class AlertThreeVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAltDlgMsg;

  @NonNull
  public final TextView tvAltDlgTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLine;

  private AlertThreeVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAltDlgMsg, @NonNull TextView tvAltDlgTitle, @NonNull TextView tvLeft,
      @NonNull TextView tvMiddle, @NonNull TextView tvRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAltDlgMsg = tvAltDlgMsg;
    this.tvAltDlgTitle = tvAltDlgTitle;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertThreeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view stays detached, so the caller must add getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertThreeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, so the parent only supplies
    // layout params and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.alert_three_vertical, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertThreeVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a failed lookup that breaks out of this
    // labelled block leaves id naming the view that is missing.
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_alt_dlg_msg;
      TextView tvAltDlgMsg = rootView.findViewById(id);
      if (tvAltDlgMsg == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_alt_dlg_title;
      TextView tvAltDlgTitle = rootView.findViewById(id);
      if (tvAltDlgTitle == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_middle;
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new AlertThreeVerticalBinding((LinearLayout) rootView, tvAltDlgMsg, tvAltDlgTitle,
          tvLeft, tvMiddle, tvRight, viewLine);
    }
    // Reached only through a break: if tv_middle is absent, the first four lookups succeed, id
    // holds the tv_middle ID, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
