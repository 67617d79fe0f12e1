/*
 * Binds a standbypat_rv_list row, a CardView and four text views under a LinearLayout root.
 * inflate creates the row and hands it to bind. bind looks each child up by id in declaration
 * order and returns a binding only when all five are found; otherwise it throws
 * NullPointerException naming the first missing one. cv_sdby_pat is resolved through the imported
 * R class, and the four text view ids through the teleHealth R class.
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

public final class StandbypatRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CardView in the layout, since the lookup result is cast on assignment and any other
   * type throws ClassCastException.
   */
  @NonNull
  public final CardView cvSdbyPat;

  @NonNull
  public final TextView tvSdyByAdm;

  @NonNull
  public final TextView tvSdyByDob;

  @NonNull
  public final TextView tvSdyByGender;

  @NonNull
  public final TextView tvSdyByPName;

  private StandbypatRvListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSdbyPat,
      @NonNull TextView tvSdyByAdm, @NonNull TextView tvSdyByDob, @NonNull TextView tvSdyByGender,
      @NonNull TextView tvSdyByPName) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.tvSdyByAdm = tvSdyByAdm;
    this.tvSdyByDob = tvSdyByDob;
    this.tvSdyByGender = tvSdyByGender;
    this.tvSdyByPName = tvSdyByPName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandbypatRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment, so the row is created with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbypatRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.standbypat_rv_list, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbypatRvListBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message after the labelled block.
    int id;
    // Any missing child breaks to the throw, so a returned binding always has all five views. With
    // several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.cv_sdby_pat;
      CardView cvSdbyPat = rootView.findViewById(R.id.cv_sdby_pat);
      if (cvSdbyPat == null) {
        break missingId;
      }

      // This id and the three after it come from the teleHealth R class rather than the imported
      // one.
      id = com.fenleza.teleHealth.R.id.tv_sdyBy_adm;
      TextView tvSdyByAdm = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sdyBy_adm);
      if (tvSdyByAdm == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sdyBy_dob;
      TextView tvSdyByDob = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sdyBy_dob);
      if (tvSdyByDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sdyBy_gender;
      TextView tvSdyByGender = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sdyBy_gender);
      if (tvSdyByGender == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sdyBy_pName;
      TextView tvSdyByPName = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sdyBy_pName);
      if (tvSdyByPName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new StandbypatRvListBinding((LinearLayout) rootView, cvSdbyPat, tvSdyByAdm, tvSdyByDob,
          tvSdyByGender, tvSdyByPName);
    }
    // Converts the recorded id to its package:type/entry name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
