/*
 * Binds the standby patients layout, whose single required child is the patient list RecyclerView
 * under a LinearLayout root. inflate creates the layout and passes it to bind, which either
 * returns the binding or throws naming the missing list.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Holds the root and the list view; it can be built only through bind.
 */
public final class ActivityStandByPateintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSdByPat;

  private ActivityStandByPateintsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSdByPat) {
    this.rootView = rootView;
    this.rvSdByPat = rvSdByPat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandByPateintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandByPateintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root view, not the parent, comes back to pass to
    // bind.
    View root = inflater.inflate(R.layout.activity_stand_by_pateints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandByPateintsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is one lookup, so on failure id can only be this list's ID.
      id = R.id.rv_sd_by_pat;
      RecyclerView rvSdByPat = rootView.findViewById(R.id.rv_sd_by_pat);
      if (rvSdByPat == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityStandByPateintsBinding((LinearLayout) rootView, rvSdByPat);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
