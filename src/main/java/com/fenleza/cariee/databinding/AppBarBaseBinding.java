/*
 * Binds an app bar layout whose root is a CoordinatorLayout, holding a floating action button, a
 * down-arrow image, a relative layout around the toolbar, the Toolbar itself and three text views
 * for the logout action, the menu and the title. Instances come only from bind, which both inflate
 * overloads call after inflating. bind checks the seven children in declaration order and throws a
 * NullPointerException that names the first absent ID. The returned binding keeps direct
 * references, so callers need no further view lookups.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivBaseDownarrow;

  @NonNull
  public final RelativeLayout rlTeleToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarLogout;

  @NonNull
  public final TextView tvToolbarMenu;

  @NonNull
  public final TextView tvToolbarTitle;

  private AppBarBaseBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull ImageView ivBaseDownarrow, @NonNull RelativeLayout rlTeleToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolbarLogout, @NonNull TextView tvToolbarMenu,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.fab = fab;
    this.ivBaseDownarrow = ivBaseDownarrow;
    this.rlTeleToolbar = rlTeleToolbar;
    this.toolbar = toolbar;
    this.tvToolbarLogout = tvToolbarLogout;
    this.tvToolbarMenu = tvToolbarMenu;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the resulting root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the parent only shapes the layout params; attaching
    // happens below only on request, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.app_bar_base, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBaseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any failed lookup into a single exit: each step records its ID in
    // id first, so the code after the block knows which view was missing.
    missingId: {
      id = com.fenleza.teleHealth.R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // This ID comes from the com.fenleza.cariee R class, while the other six children are looked
      // up through com.fenleza.teleHealth.R.
      id = R.id.iv_base_downarrow;
      ImageView ivBaseDownarrow = rootView.findViewById(id);
      if (ivBaseDownarrow == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rl_tele_toolbar;
      RelativeLayout rlTeleToolbar = rootView.findViewById(id);
      if (rlTeleToolbar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_toolbar_logout;
      TextView tvToolbarLogout = rootView.findViewById(id);
      if (tvToolbarLogout == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_toolbar_menu;
      TextView tvToolbarMenu = rootView.findViewById(id);
      if (tvToolbarMenu == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the root must be a CoordinatorLayout, or the
      // cast throws ClassCastException.
      return new AppBarBaseBinding((CoordinatorLayout) rootView, fab, ivBaseDownarrow, rlTeleToolbar,
          toolbar, tvToolbarLogout, tvToolbarMenu, tvToolbarTitle);
    }
    // If, say, tv_toolbar_menu is missing, the first five lookups succeed, id holds that view's
    // ID, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
