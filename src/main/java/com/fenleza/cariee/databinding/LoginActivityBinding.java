/*
 * Binds the login screen layout, whose LinearLayout root holds a login button, a checkbox,
 * username and password fields, an image and a nested layout. inflate builds the hierarchy and
 * passes it to bind, which looks up each child by ID in a fixed order and builds a holder of final
 * references. If any lookup fails, bind stops at the first missing view and throws with that
 * view's resource name.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextInputEditText etLoginPassword;

  @NonNull
  public final TextInputEditText etLoginUsername;

  @NonNull
  public final ImageView ivLoginThumbprint;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * Same object as rootView: bind fills it from the root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout llLoginActivity;

  @NonNull
  public final TextInputLayout til;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull MaterialCheckBox checkbox, @NonNull TextInputEditText etLoginPassword,
      @NonNull TextInputEditText etLoginUsername, @NonNull ImageView ivLoginThumbprint,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLoginActivity,
      @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUsername = etLoginUsername;
    this.ivLoginThumbprint = ivLoginThumbprint;
    this.llLogin = llLogin;
    this.llLoginActivity = llLoginActivity;
    this.til = til;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same result as
    // attaching during inflation, but parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break the error message below can name the
    // view that was not found.
    int id;
    // Each break skips the return and lands on the throw after the block; reaching the return
    // means every required view was found.
    missingId: {
      id = com.fenleza.teleHealth.R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_login_password;
      TextInputEditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_login_username;
      TextInputEditText etLoginUsername = rootView.findViewById(id);
      if (etLoginUsername == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_login_thumbprint;
      ImageView ivLoginThumbprint = rootView.findViewById(id);
      if (ivLoginThumbprint == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout llLoginActivity = (LinearLayout) rootView;

      id = R.id.til;
      TextInputLayout til = rootView.findViewById(id);
      if (til == null) {
        break missingId;
      }

      return new LoginActivityBinding((LinearLayout) rootView, btnLogin, checkbox, etLoginPassword,
          etLoginUsername, ivLoginThumbprint, llLogin, llLoginActivity, til);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if the checkbox is
    // absent, id still holds R.id.checkbox and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
