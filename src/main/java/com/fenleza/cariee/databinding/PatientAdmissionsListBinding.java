/*
 * Gives typed access to the views of the patient_admissions_list layout: one card and seven text
 * views under a LinearLayout root. inflate builds the tree from the layout and passes it to bind,
 * and bind can also be called on a tree that is already inflated. bind looks up the card and then
 * each text view in turn. It stops at the first missing one and throws with its resource name, and
 * it builds the binding only when all eight are found. The fields are final and set once, so a
 * binding stays tied to the views it was built from.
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

public final class PatientAdmissionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSdbyPat;

  @NonNull
  public final TextView tvAdmDtlActive;

  @NonNull
  public final TextView tvAdmDtlEnc;

  @NonNull
  public final TextView tvPatAdmListAdmDate;

  @NonNull
  public final TextView tvPatAdmListDisDate;

  @NonNull
  public final TextView tvPatAdmListFName;

  @NonNull
  public final TextView tvPatAdmListPName;

  @NonNull
  public final TextView tvPatAdmListProName;

  /**
   * Private; bind is the only caller, and it calls only after confirming that every view is
   * present.
   */
  private PatientAdmissionsListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSdbyPat,
      @NonNull TextView tvAdmDtlActive, @NonNull TextView tvAdmDtlEnc,
      @NonNull TextView tvPatAdmListAdmDate, @NonNull TextView tvPatAdmListDisDate,
      @NonNull TextView tvPatAdmListFName, @NonNull TextView tvPatAdmListPName,
      @NonNull TextView tvPatAdmListProName) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.tvAdmDtlActive = tvAdmDtlActive;
    this.tvAdmDtlEnc = tvAdmDtlEnc;
    this.tvPatAdmListAdmDate = tvPatAdmListAdmDate;
    this.tvPatAdmListDisDate = tvPatAdmListDisDate;
    this.tvPatAdmListFName = tvPatAdmListFName;
    this.tvPatAdmListPName = tvPatAdmListPName;
    this.tvPatAdmListProName = tvPatAdmListProName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientAdmissionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientAdmissionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.patient_admissions_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientAdmissionsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The card id comes from this app's R, while the text view ids below come from
      // com.fenleza.teleHealth.R. Each must equal the id in the inflated layout, or its
      // lookup returns null and bind throws.
      id = R.id.cv_sdby_pat;
      CardView cvSdbyPat = rootView.findViewById(id);
      if (cvSdbyPat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adm_dtl_active;
      TextView tvAdmDtlActive = rootView.findViewById(id);
      if (tvAdmDtlActive == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_adm_dtl_enc;
      TextView tvAdmDtlEnc = rootView.findViewById(id);
      if (tvAdmDtlEnc == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_adm_list_admDate;
      TextView tvPatAdmListAdmDate = rootView.findViewById(id);
      if (tvPatAdmListAdmDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_adm_list_disDate;
      TextView tvPatAdmListDisDate = rootView.findViewById(id);
      if (tvPatAdmListDisDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_adm_list_fName;
      TextView tvPatAdmListFName = rootView.findViewById(id);
      if (tvPatAdmListFName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_adm_list_pName;
      TextView tvPatAdmListPName = rootView.findViewById(id);
      if (tvPatAdmListPName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_adm_list_proName;
      TextView tvPatAdmListProName = rootView.findViewById(id);
      if (tvPatAdmListProName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the bound view is not a LinearLayout.
      return new PatientAdmissionsListBinding((LinearLayout) rootView, cvSdbyPat, tvAdmDtlActive,
          tvAdmDtlEnc, tvPatAdmListAdmDate, tvPatAdmListDisDate, tvPatAdmListFName,
          tvPatAdmListPName, tvPatAdmListProName);
    }
    // Example: if the card and tv_adm_dtl_active are found but tv_adm_dtl_enc is missing, id holds
    // that third id, and its name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
