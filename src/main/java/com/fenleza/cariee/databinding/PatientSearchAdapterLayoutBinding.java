/*
 * Holds typed references to the views of the patient_search_adapter_layout layout, so callers need
 * not repeat findViewById lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each child by id and, at the first one it cannot find, throws a
 * NullPointerException naming that id. The root LinearLayout is stored twice, as rootView for
 * getRoot and as llRvPatientSearch, so both fields refer to the same object. The constructor is
 * private and only assigns fields, so instances come only from bind.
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
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class PatientSearchAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRvPatientSearch;

  @NonNull
  public final ImageView patIcon;

  @NonNull
  public final TextView tvPatDob;

  @NonNull
  public final TextView tvPatName;

  @NonNull
  public final TextView tvPatientPatChart;

  private PatientSearchAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRvPatientSearch, @NonNull ImageView patIcon,
      @NonNull TextView tvPatDob, @NonNull TextView tvPatName,
      @NonNull TextView tvPatientPatChart) {
    this.rootView = rootView;
    this.llRvPatientSearch = llRvPatientSearch;
    this.patIcon = patIcon;
    this.tvPatDob = tvPatDob;
    this.tvPatName = tvPatName;
    this.tvPatientPatChart = tvPatientPatChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientSearchAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without adding it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.patient_search_adapter_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientSearchAdapterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    LinearLayout llRvPatientSearch = (LinearLayout) rootView;

    // The lookups run in a fixed order, so if several views are absent the message names the first
    // failing one among pat_icon, tv_pat_dob, tv_pat_name and tv_patient_pat_chart.
    int id;
    missingId: {
      id = com.fenleza.teleHealth.R.id.pat_icon;
      ImageView patIcon = rootView.findViewById(id);
      if (patIcon == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_dob;
      TextView tvPatDob = rootView.findViewById(id);
      if (tvPatDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_name;
      TextView tvPatName = rootView.findViewById(id);
      if (tvPatName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_patient_pat_chart;
      TextView tvPatientPatChart = rootView.findViewById(id);
      if (tvPatientPatChart == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast needs a LinearLayout at
      // the top of the layout.
      return new PatientSearchAdapterLayoutBinding((LinearLayout) rootView, llRvPatientSearch,
          patIcon, tvPatDob, tvPatName, tvPatientPatChart);
    }
    // getResourceName turns the saved numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
