/*
 * Binds the existing_patient_layout layout, a LinearLayout root that contains an included layout
 * bound through AddNewAppointmentLayoutBinding, two LinearLayouts, a SearchView, a RecyclerView
 * and a TextView. bind resolves the included view first and wraps it in its own binding. It then
 * finds the remaining children by id and throws on the first one absent.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ExistingPatientLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a view: its root is the view found under inc_add_appt.
   */
  @NonNull
  public final AddNewAppointmentLayoutBinding incAddAppt;

  /**
   * This is the same object as rootView; the layout root is also exposed under this name.
   */
  @NonNull
  public final LinearLayout llExistingPat;

  @NonNull
  public final LinearLayout llPatSeach;

  @NonNull
  public final RecyclerView rvPatientList;

  @NonNull
  public final SearchView svPatSearch;

  @NonNull
  public final TextView tvNoPatientFound;

  private ExistingPatientLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AddNewAppointmentLayoutBinding incAddAppt, @NonNull LinearLayout llExistingPat,
      @NonNull LinearLayout llPatSeach, @NonNull RecyclerView rvPatientList,
      @NonNull SearchView svPatSearch, @NonNull TextView tvNoPatientFound) {
    this.rootView = rootView;
    this.incAddAppt = incAddAppt;
    this.llExistingPat = llExistingPat;
    this.llPatSeach = llPatSeach;
    this.rvPatientList = rvPatientList;
    this.svPatSearch = svPatSearch;
    this.tvNoPatientFound = tvNoPatientFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingPatientLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingPatientLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the root is added to it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.existing_patient_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingPatientLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      // All ids here are read from com.fenleza.teleHealth.R; the layout's views must carry
      // those values to be found.
      id = com.fenleza.teleHealth.R.id.inc_add_appt;
      View incAddAppt = rootView.findViewById(id);
      if (incAddAppt == null) {
        break missingId;
      }
      // The included view is bound right away, before the remaining lookups, so this bind call
      // runs even when a later view here turns out to be missing.
      AddNewAppointmentLayoutBinding binding_incAddAppt = AddNewAppointmentLayoutBinding.bind(incAddAppt);

      // This cast comes before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any missing view can be reported.
      LinearLayout llExistingPat = (LinearLayout) rootView;

      id = com.fenleza.teleHealth.R.id.ll_pat_seach;
      LinearLayout llPatSeach = rootView.findViewById(id);
      if (llPatSeach == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_patient_list;
      RecyclerView rvPatientList = rootView.findViewById(id);
      if (rvPatientList == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sv_pat_search;
      SearchView svPatSearch = rootView.findViewById(id);
      if (svPatSearch == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_no_patient_found;
      TextView tvNoPatientFound = rootView.findViewById(id);
      if (tvNoPatientFound == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ExistingPatientLayoutBinding((LinearLayout) rootView, binding_incAddAppt,
          llExistingPat, llPatSeach, rvPatientList, svPatSearch, tvNoPatientFound);
    }
    // For example, if sv_pat_search is absent, the three earlier lookups have passed and the
    // message ends in id/sv_pat_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
