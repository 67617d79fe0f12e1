/*
 * Binds the admission-details edit layout to typed, final fields, one per required view, plus the
 * root. Both inflate overloads end in bind, which casts the root to LinearLayout, looks up seven
 * children by id in a fixed order and builds the binding only if every one is present. Otherwise
 * it throws, naming the first missing id.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityAddOrEditAdmissionDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind also passes it as llAddEdAdmDtls, so both fields refer to the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddEdAdmDtls;

  @NonNull
  public final TextView tvEdAdmisDtlAdmDate;

  @NonNull
  public final TextView tvEdAdmisDtlFac;

  /**
   * Typed as EditText, as are the Loc and Notes fields. The layout must supply EditText views
   * under these ids, or bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText tvEdAdmisDtlIcdCode;

  @NonNull
  public final EditText tvEdAdmisDtlLoc;

  @NonNull
  public final TextView tvEdAdmisDtlName;

  @NonNull
  public final EditText tvEdAdmisDtlNotes;

  @NonNull
  public final TextView tvEdAdmisDtlPro;

  private ActivityAddOrEditAdmissionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddEdAdmDtls, @NonNull TextView tvEdAdmisDtlAdmDate,
      @NonNull TextView tvEdAdmisDtlFac, @NonNull EditText tvEdAdmisDtlIcdCode,
      @NonNull EditText tvEdAdmisDtlLoc, @NonNull TextView tvEdAdmisDtlName,
      @NonNull EditText tvEdAdmisDtlNotes, @NonNull TextView tvEdAdmisDtlPro) {
    this.rootView = rootView;
    this.llAddEdAdmDtls = llAddEdAdmDtls;
    this.tvEdAdmisDtlAdmDate = tvEdAdmisDtlAdmDate;
    this.tvEdAdmisDtlFac = tvEdAdmisDtlFac;
    this.tvEdAdmisDtlIcdCode = tvEdAdmisDtlIcdCode;
    this.tvEdAdmisDtlLoc = tvEdAdmisDtlLoc;
    this.tvEdAdmisDtlName = tvEdAdmisDtlName;
    this.tvEdAdmisDtlNotes = tvEdAdmisDtlNotes;
    this.tvEdAdmisDtlPro = tvEdAdmisDtlPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrEditAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrEditAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attachment happens separately below, so
    // the binding's root is the inflated view, not parent.
    View root = inflater.inflate(R.layout.activity_add_or_edit_admission_details, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrEditAdmissionDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The id is recorded before each search, so breaking out on a null leaves the missing view's
    // id for the message. For example, with tv_ed_admis_dtl_notes absent the sixth lookup breaks
    // out and the exception names that id.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any missing-view check runs.
      LinearLayout llAddEdAdmDtls = (LinearLayout) rootView;

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_adm_date;
      TextView tvEdAdmisDtlAdmDate = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_adm_date);
      if (tvEdAdmisDtlAdmDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_fac;
      TextView tvEdAdmisDtlFac = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_fac);
      if (tvEdAdmisDtlFac == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_icdCode;
      EditText tvEdAdmisDtlIcdCode = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_icdCode);
      if (tvEdAdmisDtlIcdCode == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_loc;
      EditText tvEdAdmisDtlLoc = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_loc);
      if (tvEdAdmisDtlLoc == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_name;
      TextView tvEdAdmisDtlName = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_name);
      if (tvEdAdmisDtlName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_notes;
      EditText tvEdAdmisDtlNotes = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_notes);
      if (tvEdAdmisDtlNotes == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_pro;
      TextView tvEdAdmisDtlPro = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_ed_admis_dtl_pro);
      if (tvEdAdmisDtlPro == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView is passed twice, once as the root
      // and once as llAddEdAdmDtls.
      return new ActivityAddOrEditAdmissionDetailsBinding((LinearLayout) rootView, llAddEdAdmDtls,
          tvEdAdmisDtlAdmDate, tvEdAdmisDtlFac, tvEdAdmisDtlIcdCode, tvEdAdmisDtlLoc,
          tvEdAdmisDtlName, tvEdAdmisDtlNotes, tvEdAdmisDtlPro);
    }
    // The numeric id is resolved to its package:type/entry name so the exception shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
