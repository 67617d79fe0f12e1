/*
 * Binds an item layout with a LinearLayout root and one TextView, exposed as tvActvFullName. It
 * comes from either inflate overload or from bind on an existing view, and bind throws a
 * NullPointerException naming the ID when the text view is absent.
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

public final class AutocomplteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActvFullName;

  private AutocomplteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActvFullName) {
    this.rootView = rootView;
    this.tvActvFullName = tvActvFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocomplteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocomplteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens after inflation, and only on
    // request, so bind always receives the item root.
    View root = inflater.inflate(R.layout.autocomplte_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocomplteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so any failure below reports tv_actv_fullName.
      id = R.id.tv_actv_fullName;
      TextView tvActvFullName = rootView.findViewById(id);
      if (tvActvFullName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout.
      return new AutocomplteItemBinding((LinearLayout) rootView, tvActvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
