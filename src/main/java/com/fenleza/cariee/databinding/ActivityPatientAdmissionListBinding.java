/*
 * Wraps the single RecyclerView of the activity_patient_admission_list layout under its
 * LinearLayout root. Either inflate method leads to bind, which finds that list or throws an
 * exception naming its id.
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

public final class ActivityPatientAdmissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPatAdmList;

  private ActivityPatientAdmissionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPatAdmList) {
    this.rootView = rootView;
    this.rvPatAdmList = rvPatAdmList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientAdmissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientAdmissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView, so a parent must be
    // supplied whenever attaching is requested.
    View root = inflater.inflate(R.layout.activity_patient_admission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientAdmissionListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_pat_adm_list;
      RecyclerView rvPatAdmList = rootView.findViewById(id);
      if (rvPatAdmList == null) {
        break missingId;
      }

      // Casts the root without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      return new ActivityPatientAdmissionListBinding((LinearLayout) rootView, rvPatAdmList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
