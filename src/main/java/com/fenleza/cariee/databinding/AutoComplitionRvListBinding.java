/*
 * Binds a list-row layout with a LinearLayout root and one TextView, which the inflate overloads
 * or bind expose as actvProvider. bind throws a NullPointerException naming the ID when that view
 * is missing.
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

public final class AutoComplitionRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actvProvider;

  private AutoComplitionRvListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actvProvider) {
    this.rootView = rootView;
    this.actvProvider = actvProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoComplitionRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoComplitionRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the row as the bound root; a true attachToParent
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.auto_complition_rv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoComplitionRvListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean that actv_provider is absent, so the message
      // always names that ID.
      id = R.id.actv_provider;
      TextView actvProvider = rootView.findViewById(id);
      if (actvProvider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AutoComplitionRvListBinding((LinearLayout) rootView, actvProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
