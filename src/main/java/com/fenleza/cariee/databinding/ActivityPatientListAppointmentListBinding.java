/*
 * Wraps the one RecyclerView in the activity_patient_list_appointment_list layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which returns a binding only when that list is
 * found.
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

public final class ActivityPatientListAppointmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPatLstApts;

  /**
   * Private, so bind is the only caller, and rvPatLstApts is never null once stored.
   */
  private ActivityPatientListAppointmentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPatLstApts) {
    this.rootView = rootView;
    this.rvPatLstApts = rvPatLstApts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientListAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientListAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_patient_list_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientListAppointmentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_pat_lst_apts;
      RecyclerView rvPatLstApts = rootView.findViewById(id);
      if (rvPatLstApts == null) {
        break missingId;
      }

      return new ActivityPatientListAppointmentListBinding((LinearLayout) rootView, rvPatLstApts);
    }
    // Reached only when the list is missing; the exception carries the id's full resource name,
    // looked up from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
