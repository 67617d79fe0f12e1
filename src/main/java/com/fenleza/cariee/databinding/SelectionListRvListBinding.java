/*
 * Binds the selection_list_rv_list row, whose one required child is the tv_sl_list text view.
 * inflate passes the new view to bind, which either returns a binding or throws if that child is
 * absent.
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

public final class SelectionListRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSlList;

  private SelectionListRvListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSlList) {
    this.rootView = rootView;
    this.tvSlList = tvSlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself, so bind searches the row and
    // not the parent.
    View root = inflater.inflate(R.layout.selection_list_rv_list, parent, false);
    // true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListRvListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_sl_list;
      TextView tvSlList = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sl_list);
      if (tvSlList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new SelectionListRvListBinding((LinearLayout) rootView, tvSlList);
    }
    // Only reachable when tv_sl_list was not found, and id still holds its value, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
