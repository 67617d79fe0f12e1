/*
 * Binds the alert_dilog layout, made of four text views and one plain view, to typed final fields.
 * inflate creates the tree and passes the root to bind. Bind checks each child by id in order and
 * throws on the first one missing. When all are found it calls the private constructor, and
 * getRoot afterwards returns that root.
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

/**
 * Produced only by bind, so all five public view fields are non-null in every instance.
 */
public final class AlertDilogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAltDlgCancel;

  @NonNull
  public final TextView tvAltDlgMsg;

  @NonNull
  public final TextView tvAltDlgOk;

  @NonNull
  public final TextView tvAltDlgTitle;

  /**
   * This field is held as a plain View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  private AlertDilogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAltDlgCancel,
      @NonNull TextView tvAltDlgMsg, @NonNull TextView tvAltDlgOk,
      @NonNull TextView tvAltDlgTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAltDlgCancel = tvAltDlgCancel;
    this.tvAltDlgMsg = tvAltDlgMsg;
    this.tvAltDlgOk = tvAltDlgOk;
    this.tvAltDlgTitle = tvAltDlgTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDilogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only, and attaching happens below when requested.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.alert_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDilogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Every step assigns id before its lookup, so a break carries the failing id out of the block.
    // Only the first missing view in field order is reported.
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_alt_dlg_cancel;
      TextView tvAltDlgCancel = rootView.findViewById(id);
      if (tvAltDlgCancel == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_alt_dlg_msg;
      TextView tvAltDlgMsg = rootView.findViewById(id);
      if (tvAltDlgMsg == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_alt_dlg_ok;
      TextView tvAltDlgOk = rootView.findViewById(id);
      if (tvAltDlgOk == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_alt_dlg_title;
      TextView tvAltDlgTitle = rootView.findViewById(id);
      if (tvAltDlgTitle == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, otherwise this cast throws ClassCastException after all
      // five lookups have already succeeded.
      return new AlertDilogBinding((LinearLayout) rootView, tvAltDlgCancel, tvAltDlgMsg,
          tvAltDlgOk, tvAltDlgTitle, viewLine);
    }
    // This line is reached only through a break. A missing divider view gives a message ending in
    // ":id/view_line", built from getResourceName's package:type/entry result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
