/*
 * Binds the six views of the patient_list_item layout, one image and five text views, to typed
 * final fields under a LinearLayout root. inflate creates the tree from the layout and passes it
 * to bind; bind can also take a tree that already exists. bind looks up each id in a fixed order
 * and builds the binding only when every view is found; otherwise it throws with the resource name
 * of the first one missing.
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

public final class PatientListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientAdmitStatus;

  @NonNull
  public final TextView patientDob;

  @NonNull
  public final ImageView patientImage;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientProviderName;

  @NonNull
  public final TextView patientRoom;

  /**
   * Private; bind is the only caller, and it calls only after all six views are confirmed present.
   */
  private PatientListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientAdmitStatus, @NonNull TextView patientDob,
      @NonNull ImageView patientImage, @NonNull TextView patientName,
      @NonNull TextView patientProviderName, @NonNull TextView patientRoom) {
    this.rootView = rootView;
    this.patientAdmitStatus = patientAdmitStatus;
    this.patientDob = patientDob;
    this.patientImage = patientImage;
    this.patientName = patientName;
    this.patientProviderName = patientProviderName;
    this.patientRoom = patientRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.patient_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // All six ids come from com.fenleza.teleHealth.R, not from the R that names the layout.
      // Each must match an id in the inflated row, or bind throws.
      id = com.fenleza.teleHealth.R.id.patient_admit_status;
      TextView patientAdmitStatus = rootView.findViewById(id);
      if (patientAdmitStatus == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.patient_dob;
      TextView patientDob = rootView.findViewById(id);
      if (patientDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.patient_image;
      ImageView patientImage = rootView.findViewById(id);
      if (patientImage == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.patient_name;
      TextView patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.patient_provider_name;
      TextView patientProviderName = rootView.findViewById(id);
      if (patientProviderName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.patient_room;
      TextView patientRoom = rootView.findViewById(id);
      if (patientRoom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new PatientListItemBinding((LinearLayout) rootView, patientAdmitStatus, patientDob,
          patientImage, patientName, patientProviderName, patientRoom);
    }
    // Example: if patient_image is the first id not found, the two text lookups before it pass,
    // and the message names patient_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
