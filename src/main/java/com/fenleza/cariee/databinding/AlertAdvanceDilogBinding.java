/*
 * Binds the alert_advance_dilog layout's four text views to typed final fields. inflate creates
 * the tree, and bind looks the children up by id in a fixed order. Bind fails on the first missing
 * child with a message naming it. Otherwise it builds the binding through the private constructor.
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
 * Instances exist only after bind has found all four text views, so none of the fields is null.
 */
public final class AlertAdvanceDilogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlertRetry;

  @NonNull
  public final TextView tvAltDlgMsg;

  @NonNull
  public final TextView tvAltDlgOk;

  @NonNull
  public final TextView tvAltDlgTitle;

  private AlertAdvanceDilogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlertRetry, @NonNull TextView tvAltDlgMsg, @NonNull TextView tvAltDlgOk,
      @NonNull TextView tvAltDlgTitle) {
    this.rootView = rootView;
    this.tvAlertRetry = tvAlertRetry;
    this.tvAltDlgMsg = tvAltDlgMsg;
    this.tvAltDlgOk = tvAltDlgOk;
    this.tvAltDlgTitle = tvAltDlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAdvanceDilogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAdvanceDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, and the view is added to it afterwards when
    // requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.alert_advance_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAdvanceDilogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in field order, with tvAlertRetry first. id holds the id just looked up, so a
    // break leaves it pointing at the missing view.
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_alert_retry;
      TextView tvAlertRetry = rootView.findViewById(id);
      if (tvAlertRetry == null) {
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

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AlertAdvanceDilogBinding((LinearLayout) rootView, tvAlertRetry, tvAltDlgMsg,
          tvAltDlgOk, tvAltDlgTitle);
    }
    // This line is reached only through a break. If the retry text view is absent, the message
    // ends in ":id/tv_alert_retry", following getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
