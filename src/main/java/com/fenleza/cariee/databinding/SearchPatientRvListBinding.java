/*
 * Binds the search_patient_rv_list layout, a LinearLayout root holding a CardView, an ImageView
 * and three TextViews. inflate builds the view tree and passes its root to bind. bind looks up the
 * five children in field order and throws a NullPointerException naming the first one that is
 * absent. The binding keeps no state beyond these final references, which the private constructor
 * sets once.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class SearchPatientRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx CardView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final CardView cvSdbyPat;

  @NonNull
  public final ImageView ivPatImage;

  @NonNull
  public final TextView tvSearchPatDob;

  @NonNull
  public final TextView tvSearchPatGen;

  @NonNull
  public final TextView tvSearchPatName;

  private SearchPatientRvListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSdbyPat,
      @NonNull ImageView ivPatImage, @NonNull TextView tvSearchPatDob,
      @NonNull TextView tvSearchPatGen, @NonNull TextView tvSearchPatName) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.ivPatImage = ivPatImage;
    this.tvSearchPatDob = tvSearchPatDob;
    this.tvSearchPatGen = tvSearchPatGen;
    this.tvSearchPatName = tvSearchPatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPatientRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPatientRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent; attaching happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.search_patient_rv_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPatientRvListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // cv_sdby_pat resolves from this package's R, the rest from com.fenleza.teleHealth.R.
      // Each must match a view in this layout.
      id = R.id.cv_sdby_pat;
      CardView cvSdbyPat = rootView.findViewById(id);
      if (cvSdbyPat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_pat_image;
      ImageView ivPatImage = rootView.findViewById(id);
      if (ivPatImage == null) {
        break missingId;
      }

      // Three TextView lookups follow; if more than one is missing, the message names the earliest
      // in this sequence.
      id = com.fenleza.teleHealth.R.id.tv_search_pat_dob;
      TextView tvSearchPatDob = rootView.findViewById(id);
      if (tvSearchPatDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_search_pat_gen;
      TextView tvSearchPatGen = rootView.findViewById(id);
      if (tvSearchPatGen == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_search_pat_name;
      TextView tvSearchPatName = rootView.findViewById(id);
      if (tvSearchPatName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast needs a LinearLayout at
      // the top of the layout.
      return new SearchPatientRvListBinding((LinearLayout) rootView, cvSdbyPat, ivPatImage,
          tvSearchPatDob, tvSearchPatGen, tvSearchPatName);
    }
    // getResourceName maps the numeric id of the failed lookup back to its resource name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
