/*
 * Binds the patient_list_my_fragment layout's container, list and label views to typed final
 * fields. Either inflate method builds the tree and passes it to bind, which looks up the three
 * ids in order and returns a binding only when all are present; the first missing one ends bind
 * with a NullPointerException naming its resource.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class PatientListMyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPatListMy;

  @NonNull
  public final RecyclerView rvMyFragPatientList;

  @NonNull
  public final TextView tvPatListMy;

  /**
   * Private, so instances come only from bind after every lookup succeeds.
   */
  private PatientListMyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPatListMy, @NonNull RecyclerView rvMyFragPatientList,
      @NonNull TextView tvPatListMy) {
    this.rootView = rootView;
    this.llPatListMy = llPatListMy;
    this.rvMyFragPatientList = rvMyFragPatientList;
    this.tvPatListMy = tvPatListMy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.patient_list_my_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListMyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The ids come from com.fenleza.teleHealth.R while the layout comes from this app's R.
      // They must agree, or the lookup returns null.
      id = com.fenleza.teleHealth.R.id.ll_pat_list_my;
      LinearLayout llPatListMy = rootView.findViewById(id);
      if (llPatListMy == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_my_frag_patientList;
      RecyclerView rvMyFragPatientList = rootView.findViewById(id);
      if (rvMyFragPatientList == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_list_my;
      TextView tvPatListMy = rootView.findViewById(id);
      if (tvPatListMy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PatientListMyFragmentBinding((LinearLayout) rootView, llPatListMy,
          rvMyFragPatientList, tvPatListMy);
    }
    // Example: if rv_my_frag_patientList is missing, the container lookup passes, id holds the
    // list's id, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
