/*
 * Binds the card and five text views of the patient_appointments_list layout to typed final
 * fields. Either inflate method creates the tree and then defers to bind, which checks each id in
 * order and builds the binding only if none is missing. A missing view ends bind with a
 * NullPointerException naming that view's resource, so the failure shows at bind time rather than
 * at first use of a field.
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

public final class PatientAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPatApts;

  @NonNull
  public final TextView tvAptDtlEnc;

  @NonNull
  public final TextView tvPatAptListAdmDate;

  @NonNull
  public final TextView tvPatAptListFName;

  @NonNull
  public final TextView tvPatAptListProName;

  @NonNull
  public final TextView tvPatAptListStart;

  /**
   * Private; instances come only from bind once all six views have been found.
   */
  private PatientAppointmentsListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPatApts, @NonNull TextView tvAptDtlEnc,
      @NonNull TextView tvPatAptListAdmDate, @NonNull TextView tvPatAptListFName,
      @NonNull TextView tvPatAptListProName, @NonNull TextView tvPatAptListStart) {
    this.rootView = rootView;
    this.cvPatApts = cvPatApts;
    this.tvAptDtlEnc = tvAptDtlEnc;
    this.tvPatAptListAdmDate = tvPatAptListAdmDate;
    this.tvPatAptListFName = tvPatAptListFName;
    this.tvPatAptListProName = tvPatAptListProName;
    this.tvPatAptListStart = tvPatAptListStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientAppointmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.patient_appointments_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw, so a parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientAppointmentsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Only the card id is from this app's R; the five text view ids come from
      // com.fenleza.teleHealth.R and must match the ids in the inflated layout.
      id = R.id.cv_pat_apts;
      CardView cvPatApts = rootView.findViewById(id);
      if (cvPatApts == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_enc;
      TextView tvAptDtlEnc = rootView.findViewById(id);
      if (tvAptDtlEnc == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_apt_list_admDate;
      TextView tvPatAptListAdmDate = rootView.findViewById(id);
      if (tvPatAptListAdmDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_apt_list_fName;
      TextView tvPatAptListFName = rootView.findViewById(id);
      if (tvPatAptListFName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_apt_list_proName;
      TextView tvPatAptListProName = rootView.findViewById(id);
      if (tvPatAptListProName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_apt_list_start;
      TextView tvPatAptListStart = rootView.findViewById(id);
      if (tvPatAptListStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new PatientAppointmentsListBinding((LinearLayout) rootView, cvPatApts, tvAptDtlEnc,
          tvPatAptListAdmDate, tvPatAptListFName, tvPatAptListProName, tvPatAptListStart);
    }
    // Example: if only tv_pat_apt_list_start is missing, the five earlier lookups pass and the
    // message names tv_pat_apt_list_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
