/*
 * Binds the admission-details layout, a RelativeLayout root holding two LinearLayouts and sixteen
 * text views, into one object of final fields. Callers get an instance through inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on a root they already hold.
 * bind resolves the children in field order and leaves a labeled block at the first absence, then
 * throws with that view's resource name. On success, the private constructor stores every
 * reference.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Only bind constructs it, so any instance holds the root plus all eighteen child views, none of
 * them null.
 */
public final class ActivityAdmissionDetailsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns it without a cast; bind casts the incoming view to
   * this type when constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomTabs;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvAdmisDtlAdmDate;

  @NonNull
  public final TextView tvAdmisDtlAdmType;

  @NonNull
  public final TextView tvAdmisDtlDischarge;

  @NonNull
  public final TextView tvAdmisDtlDob;

  @NonNull
  public final TextView tvAdmisDtlDoc;

  @NonNull
  public final TextView tvAdmisDtlEncounters;

  @NonNull
  public final TextView tvAdmisDtlFac;

  @NonNull
  public final TextView tvAdmisDtlLoc;

  @NonNull
  public final TextView tvAdmisDtlName;

  @NonNull
  public final TextView tvAdmisDtlNotes;

  @NonNull
  public final TextView tvAdmisDtlPro;

  @NonNull
  public final TextView tvAdmisDtlProDate;

  @NonNull
  public final TextView tvAdmisDtlProfile;

  @NonNull
  public final TextView tvAdmisDtlSignOff;

  @NonNull
  public final TextView tvAdmisDtlStandby;

  @NonNull
  public final TextView tvAdmisDtlStatus;

  /**
   * Parameters arrive in the same order bind finds the views. Since sixteen of them share the type
   * TextView, swapping two arguments would still compile and would bind the wrong widgets to the
   * fields.
   */
  private ActivityAdmissionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomTabs, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvAdmisDtlAdmDate, @NonNull TextView tvAdmisDtlAdmType,
      @NonNull TextView tvAdmisDtlDischarge, @NonNull TextView tvAdmisDtlDob,
      @NonNull TextView tvAdmisDtlDoc, @NonNull TextView tvAdmisDtlEncounters,
      @NonNull TextView tvAdmisDtlFac, @NonNull TextView tvAdmisDtlLoc,
      @NonNull TextView tvAdmisDtlName, @NonNull TextView tvAdmisDtlNotes,
      @NonNull TextView tvAdmisDtlPro, @NonNull TextView tvAdmisDtlProDate,
      @NonNull TextView tvAdmisDtlProfile, @NonNull TextView tvAdmisDtlSignOff,
      @NonNull TextView tvAdmisDtlStandby, @NonNull TextView tvAdmisDtlStatus) {
    this.rootView = rootView;
    this.bottomTabs = bottomTabs;
    this.linearLayout = linearLayout;
    this.tvAdmisDtlAdmDate = tvAdmisDtlAdmDate;
    this.tvAdmisDtlAdmType = tvAdmisDtlAdmType;
    this.tvAdmisDtlDischarge = tvAdmisDtlDischarge;
    this.tvAdmisDtlDob = tvAdmisDtlDob;
    this.tvAdmisDtlDoc = tvAdmisDtlDoc;
    this.tvAdmisDtlEncounters = tvAdmisDtlEncounters;
    this.tvAdmisDtlFac = tvAdmisDtlFac;
    this.tvAdmisDtlLoc = tvAdmisDtlLoc;
    this.tvAdmisDtlName = tvAdmisDtlName;
    this.tvAdmisDtlNotes = tvAdmisDtlNotes;
    this.tvAdmisDtlPro = tvAdmisDtlPro;
    this.tvAdmisDtlProDate = tvAdmisDtlProDate;
    this.tvAdmisDtlProfile = tvAdmisDtlProfile;
    this.tvAdmisDtlSignOff = tvAdmisDtlSignOff;
    this.tvAdmisDtlStandby = tvAdmisDtlStandby;
    this.tvAdmisDtlStatus = tvAdmisDtlStatus;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which Java permits as a covariant
   * return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters, and the
   * view is returned unattached for the caller to place.
   */
  @NonNull
  public static ActivityAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, because an attaching inflate returns the parent instead of the
   * layout root; the parent only supplies layout parameters, and attaching is done by addView.
   */
  @NonNull
  public static ActivityAdmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admission_details, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: for a layout missing only tv_admis_dtl_notes, both LinearLayouts and the first
   * nine text views are found. id is then set to the notes id, and the break skips the remaining
   * lookups and the constructor. The thrown message carries the notes resource name.
   */
  @NonNull
  public static ActivityAdmissionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw; the label shares its name with the later String,
    // which Java allows because labels have a separate namespace.
    missingId: {
      // bottomTabs is checked first, so a layout lacking it fails before any text view is looked
      // up.
      id = R.id.bottomTabs;
      LinearLayout bottomTabs = rootView.findViewById(R.id.bottomTabs);
      if (bottomTabs == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      // From here the ids come from com.fenleza.teleHealth.R rather than the imported R. In
      // each step the id stored and the id looked up must be the same constant, or the error names
      // a different view from the one missing.
      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_adm_date;
      TextView tvAdmisDtlAdmDate = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_adm_date);
      if (tvAdmisDtlAdmDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_adm_type;
      TextView tvAdmisDtlAdmType = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_adm_type);
      if (tvAdmisDtlAdmType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_discharge;
      TextView tvAdmisDtlDischarge = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_discharge);
      if (tvAdmisDtlDischarge == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_dob;
      TextView tvAdmisDtlDob = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_dob);
      if (tvAdmisDtlDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_doc;
      TextView tvAdmisDtlDoc = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_doc);
      if (tvAdmisDtlDoc == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_encounters;
      TextView tvAdmisDtlEncounters = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_encounters);
      if (tvAdmisDtlEncounters == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_fac;
      TextView tvAdmisDtlFac = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_fac);
      if (tvAdmisDtlFac == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_loc;
      TextView tvAdmisDtlLoc = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_loc);
      if (tvAdmisDtlLoc == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_name;
      TextView tvAdmisDtlName = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_name);
      if (tvAdmisDtlName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_notes;
      TextView tvAdmisDtlNotes = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_notes);
      if (tvAdmisDtlNotes == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_pro;
      TextView tvAdmisDtlPro = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_pro);
      if (tvAdmisDtlPro == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_pro_date;
      TextView tvAdmisDtlProDate = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_pro_date);
      if (tvAdmisDtlProDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_profile;
      TextView tvAdmisDtlProfile = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_profile);
      if (tvAdmisDtlProfile == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_signOff;
      TextView tvAdmisDtlSignOff = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_signOff);
      if (tvAdmisDtlSignOff == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_standby;
      TextView tvAdmisDtlStandby = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_standby);
      if (tvAdmisDtlStandby == null) {
        break missingId;
      }

      // Adding a view to this binding needs a step like this one, plus a matching field and a
      // constructor parameter in the same position, so that bind and the constructor stay aligned.
      id = com.fenleza.teleHealth.R.id.tv_admis_dtl_status;
      TextView tvAdmisDtlStatus = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_admis_dtl_status);
      if (tvAdmisDtlStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAdmissionDetailsBinding((RelativeLayout) rootView, bottomTabs, linearLayout,
          tvAdmisDtlAdmDate, tvAdmisDtlAdmType, tvAdmisDtlDischarge, tvAdmisDtlDob, tvAdmisDtlDoc,
          tvAdmisDtlEncounters, tvAdmisDtlFac, tvAdmisDtlLoc, tvAdmisDtlName, tvAdmisDtlNotes,
          tvAdmisDtlPro, tvAdmisDtlProDate, tvAdmisDtlProfile, tvAdmisDtlSignOff, tvAdmisDtlStandby,
          tvAdmisDtlStatus);
    }
    // Reads the id left by the last assignment before the break. If that id is not in rootView's
    // resources, getResourceName throws Resources.NotFoundException instead, and no missing-view
    // message is produced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
