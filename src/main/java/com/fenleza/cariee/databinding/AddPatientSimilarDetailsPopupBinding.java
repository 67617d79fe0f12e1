/*
 * Binds the add_patient_similar_details_popup layout, a card view and three text views, to typed
 * final fields. inflate builds the tree, and bind looks up the four children in order. The first
 * one missing raises an exception naming its id. When none are missing, the private constructor
 * stores them together with the root, which getRoot returns.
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
 * Built only by bind, so all four public view fields are non-null in every instance.
 */
public final class AddPatientSimilarDetailsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSdbyPat;

  @NonNull
  public final TextView tvAddPatSmlDtlDob;

  @NonNull
  public final TextView tvAddPatSmlDtlGender;

  @NonNull
  public final TextView tvAddPatSmlDtlPName;

  /**
   * The constructor is private so that no instance can exist with an unchecked reference.
   */
  private AddPatientSimilarDetailsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSdbyPat, @NonNull TextView tvAddPatSmlDtlDob,
      @NonNull TextView tvAddPatSmlDtlGender, @NonNull TextView tvAddPatSmlDtlPName) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.tvAddPatSmlDtlDob = tvAddPatSmlDtlDob;
    this.tvAddPatSmlDtlGender = tvAddPatSmlDtlGender;
    this.tvAddPatSmlDtlPName = tvAddPatSmlDtlPName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPatientSimilarDetailsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPatientSimilarDetailsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching is done by hand afterwards. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.add_patient_similar_details_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPatientSimilarDetailsPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // id is set before each lookup, so when a view is missing and the block is left, id identifies
    // the view that was not found.
    missingId: {
      id = R.id.cv_sdby_pat;
      CardView cvSdbyPat = rootView.findViewById(id);
      if (cvSdbyPat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_sml_dtl_dob;
      TextView tvAddPatSmlDtlDob = rootView.findViewById(id);
      if (tvAddPatSmlDtlDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_sml_dtl_gender;
      TextView tvAddPatSmlDtlGender = rootView.findViewById(id);
      if (tvAddPatSmlDtlGender == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_sml_dtl_pName;
      TextView tvAddPatSmlDtlPName = rootView.findViewById(id);
      if (tvAddPatSmlDtlPName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of a binding.
      return new AddPatientSimilarDetailsPopupBinding((LinearLayout) rootView, cvSdbyPat,
          tvAddPatSmlDtlDob, tvAddPatSmlDtlGender, tvAddPatSmlDtlPName);
    }
    // Only a break reaches this line. A missing card view gives a message ending in
    // ":id/cv_sdby_pat", taken from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
