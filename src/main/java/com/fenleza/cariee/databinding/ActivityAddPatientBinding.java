/*
 * Binds the views of the add-patient layout into one object of typed final fields, so callers
 * reach each widget without doing their own lookups. A caller either uses an inflate overload,
 * which inflates the layout and ends in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child under that root. It then either builds the binding through
 * the private constructor or throws an exception that names the first child it could not find. The
 * root is held as a LinearLayout and is also exposed a second time as llAddPat.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Instances come only from bind through the private constructor, so every field of any instance
 * holds a non-null view.
 */
public final class ActivityAddPatientBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as llAddPat, since bind fills both from the one root
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPatAddPatient;

  @NonNull
  public final EditText edAddPatMidName;

  @NonNull
  public final EditText etAddPatFirstName;

  @NonNull
  public final EditText etAddPatLastName;

  @NonNull
  public final ImageView ivAddPatBack;

  /**
   * Typed TextView, so the view bind finds under this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivSaveAddPat;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout llAddPat;

  @NonNull
  public final LinearLayout llAddPatGender;

  @NonNull
  public final RelativeLayout rlAddPatToolbar;

  @NonNull
  public final TextView tvAddPatDob;

  @NonNull
  public final TextView tvAddPatFemale;

  @NonNull
  public final TextView tvAddPatMale;

  @NonNull
  public final TextView tvAddPatUnknown;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private ActivityAddPatientBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPatAddPatient, @NonNull EditText edAddPatMidName,
      @NonNull EditText etAddPatFirstName, @NonNull EditText etAddPatLastName,
      @NonNull ImageView ivAddPatBack, @NonNull TextView ivSaveAddPat,
      @NonNull LinearLayout llAddPat, @NonNull LinearLayout llAddPatGender,
      @NonNull RelativeLayout rlAddPatToolbar, @NonNull TextView tvAddPatDob,
      @NonNull TextView tvAddPatFemale, @NonNull TextView tvAddPatMale,
      @NonNull TextView tvAddPatUnknown) {
    this.rootView = rootView;
    this.btnAddPatAddPatient = btnAddPatAddPatient;
    this.edAddPatMidName = edAddPatMidName;
    this.etAddPatFirstName = etAddPatFirstName;
    this.etAddPatLastName = etAddPatLastName;
    this.ivAddPatBack = ivAddPatBack;
    this.ivSaveAddPat = ivSaveAddPat;
    this.llAddPat = llAddPat;
    this.llAddPatGender = llAddPatGender;
    this.rlAddPatToolbar = rlAddPatToolbar;
    this.tvAddPatDob = tvAddPatDob;
    this.tvAddPatFemale = tvAddPatFemale;
    this.tvAddPatMale = tvAddPatMale;
    this.tvAddPatUnknown = tvAddPatUnknown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout
   * parameters, and the view comes back unattached, so the caller must place it.
   */
  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attaching, LayoutInflater returns the parent
   * rather than the layout root, and bind needs the root, so the parent is used only to build the
   * root's layout parameters and addView attaches afterwards.
   */
  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_patient, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. For example, if ed_add_pat_midName is
   * absent, the first lookup succeeds, id is then set to the middle-name id, the break skips every
   * later lookup, and the error names that id.
   */
  @NonNull
  public static ActivityAddPatientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and falls to the throw below; only the final return exits
    // bind normally. The label and the later String share the name missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = com.fenleza.teleHealth.R.id.btn_add_pat_addPatient;
      Button btnAddPatAddPatient = rootView.findViewById(com.fenleza.teleHealth.R.id.btn_add_pat_addPatient);
      if (btnAddPatAddPatient == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ed_add_pat_midName;
      EditText edAddPatMidName = rootView.findViewById(com.fenleza.teleHealth.R.id.ed_add_pat_midName);
      if (edAddPatMidName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_add_pat_firstName;
      EditText etAddPatFirstName = rootView.findViewById(com.fenleza.teleHealth.R.id.et_add_pat_firstName);
      if (etAddPatFirstName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_add_pat_lastName;
      EditText etAddPatLastName = rootView.findViewById(com.fenleza.teleHealth.R.id.et_add_pat_lastName);
      if (etAddPatLastName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_add_pat_back;
      ImageView ivAddPatBack = rootView.findViewById(com.fenleza.teleHealth.R.id.iv_add_pat_back);
      if (ivAddPatBack == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_save_add_pat;
      TextView ivSaveAddPat = rootView.findViewById(com.fenleza.teleHealth.R.id.iv_save_add_pat);
      if (ivSaveAddPat == null) {
        break missingId;
      }

      // No lookup and no id are recorded here: the root is cast directly, which throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llAddPat = (LinearLayout) rootView;

      id = R.id.ll_add_pat_gender;
      LinearLayout llAddPatGender = rootView.findViewById(R.id.ll_add_pat_gender);
      if (llAddPatGender == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rl_add_pat_toolbar;
      RelativeLayout rlAddPatToolbar = rootView.findViewById(com.fenleza.teleHealth.R.id.rl_add_pat_toolbar);
      if (rlAddPatToolbar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_dob;
      TextView tvAddPatDob = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_add_pat_dob);
      if (tvAddPatDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_female;
      TextView tvAddPatFemale = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_add_pat_female);
      if (tvAddPatFemale == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_male;
      TextView tvAddPatMale = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_add_pat_male);
      if (tvAddPatMale == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_unknown;
      TextView tvAddPatUnknown = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_add_pat_unknown);
      if (tvAddPatUnknown == null) {
        break missingId;
      }

      return new ActivityAddPatientBinding((LinearLayout) rootView, btnAddPatAddPatient,
          edAddPatMidName, etAddPatFirstName, etAddPatLastName, ivAddPatBack, ivSaveAddPat, llAddPat,
          llAddPatGender, rlAddPatToolbar, tvAddPatDob, tvAddPatFemale, tvAddPatMale,
          tvAddPatUnknown);
    }
    // id still holds the last value assigned before the break, which is the missing view's id;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
