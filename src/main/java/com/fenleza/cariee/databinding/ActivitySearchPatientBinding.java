/*
 * Holds the search patient screen's text inputs, buttons, result list and date field as typed
 * views. bind looks up six child views by id in order and throws a NullPointerException naming the
 * first one missing. The seventh field, llSrcPat, is not looked up but set to the root view, so
 * llSrcPat and getRoot return the same LinearLayout object.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivitySearchPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchPatClear;

  @NonNull
  public final Button btnSearchPatSearch;

  @NonNull
  public final EditText etSearchPatFirstName;

  @NonNull
  public final EditText etSearchPatLastName;

  /**
   * Refers to the same object as rootView, so any change made through either field affects that
   * one view.
   */
  @NonNull
  public final LinearLayout llSrcPat;

  @NonNull
  public final RecyclerView rvSearchPat;

  @NonNull
  public final TextView tvSearchPatDob;

  private ActivitySearchPatientBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchPatClear, @NonNull Button btnSearchPatSearch,
      @NonNull EditText etSearchPatFirstName, @NonNull EditText etSearchPatLastName,
      @NonNull LinearLayout llSrcPat, @NonNull RecyclerView rvSearchPat,
      @NonNull TextView tvSearchPatDob) {
    this.rootView = rootView;
    this.btnSearchPatClear = btnSearchPatClear;
    this.btnSearchPatSearch = btnSearchPatSearch;
    this.etSearchPatFirstName = etSearchPatFirstName;
    this.etSearchPatLastName = etSearchPatLastName;
    this.llSrcPat = llSrcPat;
    this.rvSearchPat = rvSearchPat;
    this.tvSearchPatDob = tvSearchPatDob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back; a true attachToParent then needs a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.activity_search_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPatientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two buttons are resolved first, so a missing clear button is reported before any
      // missing input field.
      id = com.fenleza.teleHealth.R.id.btn_search_pat_clear;
      Button btnSearchPatClear = rootView.findViewById(id);
      if (btnSearchPatClear == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.btn_search_pat_search;
      Button btnSearchPatSearch = rootView.findViewById(id);
      if (btnSearchPatSearch == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_search_pat_firstName;
      EditText etSearchPatFirstName = rootView.findViewById(id);
      if (etSearchPatFirstName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_search_pat_lastName;
      EditText etSearchPatLastName = rootView.findViewById(id);
      if (etSearchPatLastName == null) {
        break missingId;
      }

      // The root layout itself is the search container.
      LinearLayout llSrcPat = (LinearLayout) rootView;

      // Since llSrcPat needs no lookup and cannot fail, this list is the next check after the
      // last-name field.
      id = R.id.rv_search_pat;
      RecyclerView rvSearchPat = rootView.findViewById(id);
      if (rvSearchPat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_search_pat_dob;
      TextView tvSearchPatDob = rootView.findViewById(id);
      if (tvSearchPatDob == null) {
        break missingId;
      }

      // The root was already cast above, so a root of another type fails there, before the last
      // two lookups, rather than here.
      return new ActivitySearchPatientBinding((LinearLayout) rootView, btnSearchPatClear,
          btnSearchPatSearch, etSearchPatFirstName, etSearchPatLastName, llSrcPat, rvSearchPat,
          tvSearchPatDob);
    }
    // Turns the int id of the first missing view into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
