/*
 * Binds the encounters_rv_list layout: a LinearLayout root holding a CardView, an ImageView, a
 * RelativeLayout and five TextViews. inflate produces the tree, and bind resolves eight child
 * views by id, mixing ids from this package's R and the teleHealth R class, then casts the root.
 * The first lookup that returns null stops the sequence and becomes a NullPointerException naming
 * that id.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class EncountersRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSdbyPat;

  @NonNull
  public final ImageView ivEncDel;

  @NonNull
  public final RelativeLayout rlEncDel;

  @NonNull
  public final TextView tvEncCptCode;

  @NonNull
  public final TextView tvEncFacility;

  @NonNull
  public final TextView tvEncIcdCode;

  @NonNull
  public final TextView tvEncProDate;

  @NonNull
  public final TextView tvEncProvider;

  /**
   * The constructor is private, so instances come only from bind, which passes it views that were
   * all found.
   */
  private EncountersRvListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSdbyPat,
      @NonNull ImageView ivEncDel, @NonNull RelativeLayout rlEncDel,
      @NonNull TextView tvEncCptCode, @NonNull TextView tvEncFacility,
      @NonNull TextView tvEncIcdCode, @NonNull TextView tvEncProDate,
      @NonNull TextView tvEncProvider) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.ivEncDel = ivEncDel;
    this.rlEncDel = rlEncDel;
    this.tvEncCptCode = tvEncCptCode;
    this.tvEncFacility = tvEncFacility;
    this.tvEncIcdCode = tvEncIcdCode;
    this.tvEncProDate = tvEncProDate;
    this.tvEncProvider = tvEncProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncountersRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncountersRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; adding the root to it is done by the attachToParent
    // branch, so that branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.encounters_rv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncountersRvListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Lookup order sets which id is reported when several are missing: cv_sdby_pat comes first and
    // tv_enc_provider last.
    missingId: {
      id = R.id.cv_sdby_pat;
      CardView cvSdbyPat = rootView.findViewById(id);
      if (cvSdbyPat == null) {
        break missingId;
      }

      // These ids come from com.fenleza.teleHealth.R while cv_sdby_pat and rl_enc_del use
      // this package's R; a view is found only if its id matches the value read.
      id = com.fenleza.teleHealth.R.id.iv_enc_del;
      ImageView ivEncDel = rootView.findViewById(id);
      if (ivEncDel == null) {
        break missingId;
      }

      // rl_enc_del goes back to this package's R, so id alternates between the two R classes
      // inside the block.
      id = R.id.rl_enc_del;
      RelativeLayout rlEncDel = rootView.findViewById(id);
      if (rlEncDel == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_enc_cptCode;
      TextView tvEncCptCode = rootView.findViewById(id);
      if (tvEncCptCode == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_enc_facility;
      TextView tvEncFacility = rootView.findViewById(id);
      if (tvEncFacility == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_enc_icdCode;
      TextView tvEncIcdCode = rootView.findViewById(id);
      if (tvEncIcdCode == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_enc_pro_date;
      TextView tvEncProDate = rootView.findViewById(id);
      if (tvEncProDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_enc_provider;
      TextView tvEncProvider = rootView.findViewById(id);
      if (tvEncProvider == null) {
        break missingId;
      }

      // Built only when all eight lookups returned non-null; the LinearLayout cast of the root
      // comes after them.
      return new EncountersRvListBinding((LinearLayout) rootView, cvSdbyPat, ivEncDel, rlEncDel,
          tvEncCptCode, tvEncFacility, tvEncIcdCode, tvEncProDate, tvEncProvider);
    }
    // For example, with tv_enc_facility missing, the four earlier lookups have passed and the
    // message ends in id/tv_enc_facility.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
