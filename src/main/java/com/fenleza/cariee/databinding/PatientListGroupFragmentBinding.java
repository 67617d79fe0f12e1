/*
 * Binds the patient_list_group_fragment layout's container, list and title views to typed final
 * fields. inflate creates the tree and hands it to bind, which looks up the three ids in order and
 * throws, naming the first missing view, instead of returning a partial binding.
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

public final class PatientListGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPatListGroup;

  @NonNull
  public final RecyclerView rvGroupFragPatientList;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so every instance comes from bind after all three lookups succeed.
   */
  private PatientListGroupFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPatListGroup, @NonNull RecyclerView rvGroupFragPatientList,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.llPatListGroup = llPatListGroup;
    this.rvGroupFragPatientList = rvGroupFragPatientList;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.patient_list_group_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListGroupFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The layout comes from this app's R, but all three ids come from
      // com.fenleza.teleHealth.R. They must match the ids in that layout.
      id = com.fenleza.teleHealth.R.id.ll_pat_list_group;
      LinearLayout llPatListGroup = rootView.findViewById(id);
      if (llPatListGroup == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_group_frag_patientList;
      RecyclerView rvGroupFragPatientList = rootView.findViewById(id);
      if (rvGroupFragPatientList == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PatientListGroupFragmentBinding((LinearLayout) rootView, llPatListGroup,
          rvGroupFragPatientList, tvGroupName);
    }
    // Example: if the container and list are found but tv_group_name is not, id holds
    // tv_group_name, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
