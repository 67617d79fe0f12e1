/*
 * Binds the similar-details layout, a LinearLayout root holding a RecyclerView and two text views,
 * into final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child in turn and either builds the binding or throws, naming the first child that is
 * missing.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Built only by bind, so each field of any instance is non-null.
 */
public final class ActivityAddPatientSimilarDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAddPatDetails;

  @NonNull
  public final TextView tvAddPatPop;

  @NonNull
  public final TextView tvAddPatReEnter;

  private ActivityAddPatientSimilarDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAddPatDetails, @NonNull TextView tvAddPatPop,
      @NonNull TextView tvAddPatReEnter) {
    this.rootView = rootView;
    this.rvAddPatDetails = rvAddPatDetails;
    this.tvAddPatPop = tvAddPatPop;
    this.tvAddPatReEnter = tvAddPatReEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPatientSimilarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPatientSimilarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not the parent; a
    // requested attach happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_patient_similar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPatientSimilarDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Three lookups in order. If the first two are found and tv_add_pat_reEnter is not, id still
    // holds the reEnter id when the break reaches the throw.
    missingId: {
      id = R.id.rv_add_pat_details;
      RecyclerView rvAddPatDetails = rootView.findViewById(R.id.rv_add_pat_details);
      if (rvAddPatDetails == null) {
        break missingId;
      }

      id = R.id.tv_add_pat_pop;
      TextView tvAddPatPop = rootView.findViewById(R.id.tv_add_pat_pop);
      if (tvAddPatPop == null) {
        break missingId;
      }

      id = R.id.tv_add_pat_reEnter;
      TextView tvAddPatReEnter = rootView.findViewById(R.id.tv_add_pat_reEnter);
      if (tvAddPatReEnter == null) {
        break missingId;
      }

      // Runs only after all three children are found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityAddPatientSimilarDetailsBinding((LinearLayout) rootView, rvAddPatDetails,
          tvAddPatPop, tvAddPatReEnter);
    }
    // Resolves the recorded id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
