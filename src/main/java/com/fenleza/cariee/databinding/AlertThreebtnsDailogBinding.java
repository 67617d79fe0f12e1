/*
 * Binds an alert layout with a title, a message, three text buttons labelled left, middle and
 * right, and a divider, holding each one in a public final field. Callers get an instance either
 * by inflating the layout through the inflate overloads or by passing an already inflated root to
 * bind. Lookups run in a fixed order, and the first missing child aborts with a
 * NullPointerException. The root view is cast to LinearLayout and returned unchanged by getRoot.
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

public final class AlertThreebtnsDailogBinding implements ViewBinding {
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

  private AlertThreebtnsDailogBinding(@NonNull LinearLayout rootView,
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
  public static AlertThreebtnsDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent supplies layout params, and attaching is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertThreebtnsDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the root's layout params can be generated; the explicit
    // addView below does the attaching, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.alert_threebtns_dailog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertThreebtnsDailogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so after a break it still holds the ID of the
    // view that was not found.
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

      // All six children were found at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new AlertThreebtnsDailogBinding((LinearLayout) rootView, tvAltDlgMsg, tvAltDlgTitle,
          tvLeft, tvMiddle, tvRight, viewLine);
    }
    // For example, a layout without view_line passes five lookups and breaks on the last one, so
    // the exception names the view_line resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
