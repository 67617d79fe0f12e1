/*
 * Binds the patient_list_header layout's single text view, which bind must find by id or fail with
 * a NullPointerException naming it.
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

public final class PatientListHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the passed view to LinearLayout for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientHeaderTv;

  private PatientListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientHeaderTv) {
    this.rootView = rootView;
    this.patientHeaderTv = patientHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; adding to it happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after the labeled block it names the missing view.
    int id;
    missingId: {
      // The id comes from com.fenleza.teleHealth.R and must match the one in the inflated layout.
      id = com.fenleza.teleHealth.R.id.patientHeaderTv;
      TextView patientHeaderTv = rootView.findViewById(id);
      if (patientHeaderTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PatientListHeaderBinding((LinearLayout) rootView, patientHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
