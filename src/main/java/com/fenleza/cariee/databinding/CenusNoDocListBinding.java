/*
 * Binds a list-row layout with a LinearLayout root and two text views for a document count and a
 * date. Both inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * count view and then the date view, and returns a binding holding both, or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class CenusNoDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDocCount;

  @NonNull
  public final TextView tvDocDate;

  private CenusNoDocListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDocCount,
      @NonNull TextView tvDocDate) {
    this.rootView = rootView;
    this.tvDocCount = tvDocCount;
    this.tvDocDate = tvDocDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenusNoDocListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenusNoDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the bound view is the row root; attaching happens just below,
    // and only on request.
    View root = inflater.inflate(R.layout.cenus_no_doc_list, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenusNoDocListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break id identifies the child that was not
    // found.
    missingId: {
      id = com.fenleza.teleHealth.R.id.tv_doc_count;
      TextView tvDocCount = rootView.findViewById(id);
      if (tvDocCount == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_doc_date;
      TextView tvDocDate = rootView.findViewById(id);
      if (tvDocDate == null) {
        break missingId;
      }

      // Only reached when both views exist; a root other than LinearLayout throws
      // ClassCastException here.
      return new CenusNoDocListBinding((LinearLayout) rootView, tvDocCount, tvDocDate);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
