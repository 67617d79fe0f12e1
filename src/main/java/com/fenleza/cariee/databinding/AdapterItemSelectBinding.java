/*
 * Binds one selectable list item: a card and its text label under a LinearLayout root. inflate
 * creates adapter_item_select and passes the root to bind. bind looks up the card and then the
 * text view, and throws naming the first one that is missing. The three-argument inflate, with a
 * parent, suits building one row inside a list container.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Holds typed references to one item's views; it is built only through bind.
 */
public final class AdapterItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAppt;

  @NonNull
  public final TextView tvItemText;

  private AdapterItemSelectBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAppt,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.cvAppt = cvAppt;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take the parent's layout
    // parameters while this call still returns the row itself.
    View root = inflater.inflate(R.layout.adapter_item_select, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is checked first, so if both views are missing, the error names cv_appt.
      id = com.fenleza.teleHealth.R.id.cv_appt;
      CardView cvAppt = rootView.findViewById(com.fenleza.teleHealth.R.id.cv_appt);
      if (cvAppt == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_item_text;
      TextView tvItemText = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_item_text);
      if (tvItemText == null) {
        break missingId;
      }

      // Runs only after both views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterItemSelectBinding((LinearLayout) rootView, cvAppt, tvItemText);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
