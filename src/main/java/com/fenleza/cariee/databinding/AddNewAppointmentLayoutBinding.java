/*
 * Binds the add_new_appointment_layout tree to typed fields covering its button, four text inputs,
 * the contact-type radio group with four radio buttons, and a set of text views. inflate builds
 * the tree and hands its root to bind. Bind fetches each child by id in a fixed order, and it
 * reports by name the first one it cannot find. Otherwise it calls the private constructor with
 * every reference. llNewPatAppt is never looked up, because it is the root view itself cast to
 * LinearLayout. The fields are final and assigned once, so an instance stays fixed to the tree it
 * was bound to.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Every instance comes out of bind with all twenty public fields non-null, and llNewPatAppt and
 * rootView always hold the same LinearLayout.
 */
public final class AddNewAppointmentLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnButtonAction;

  @NonNull
  public final EditText etAddPatContact;

  @NonNull
  public final EditText etAddPatFirstName;

  @NonNull
  public final EditText etAddPatLastName;

  @NonNull
  public final EditText etPatEmail;

  @NonNull
  public final LinearLayout llApptSelections;

  /**
   * This is the same object as rootView, so a change made through it, such as visibility or
   * padding, applies to the whole layout.
   */
  @NonNull
  public final LinearLayout llNewPatAppt;

  @NonNull
  public final RadioButton rbDecline;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioGroup rgContactType;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectSlots;

  @NonNull
  public final TextView tvAddPatDob;

  @NonNull
  public final TextView tvApptTime;

  @NonNull
  public final TextView tvApptType;

  @NonNull
  public final TextView tvInvitedBy;

  @NonNull
  public final TextView tvSelectFacility;

  @NonNull
  public final TextView tvSelectPhysician;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after each
   * reference has passed its null check.
   */
  private AddNewAppointmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnButtonAction, @NonNull EditText etAddPatContact,
      @NonNull EditText etAddPatFirstName, @NonNull EditText etAddPatLastName,
      @NonNull EditText etPatEmail, @NonNull LinearLayout llApptSelections,
      @NonNull LinearLayout llNewPatAppt, @NonNull RadioButton rbDecline,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbPhone, @NonNull RadioButton rbText,
      @NonNull RadioGroup rgContactType, @NonNull TextView selectDate,
      @NonNull TextView selectSlots, @NonNull TextView tvAddPatDob, @NonNull TextView tvApptTime,
      @NonNull TextView tvApptType, @NonNull TextView tvInvitedBy,
      @NonNull TextView tvSelectFacility, @NonNull TextView tvSelectPhysician) {
    this.rootView = rootView;
    this.btnButtonAction = btnButtonAction;
    this.etAddPatContact = etAddPatContact;
    this.etAddPatFirstName = etAddPatFirstName;
    this.etAddPatLastName = etAddPatLastName;
    this.etPatEmail = etPatEmail;
    this.llApptSelections = llApptSelections;
    this.llNewPatAppt = llNewPatAppt;
    this.rbDecline = rbDecline;
    this.rbEmail = rbEmail;
    this.rbPhone = rbPhone;
    this.rbText = rbText;
    this.rgContactType = rgContactType;
    this.selectDate = selectDate;
    this.selectSlots = selectSlots;
    this.tvAddPatDob = tvAddPatDob;
    this.tvApptTime = tvApptTime;
    this.tvApptType = tvApptType;
    this.tvInvitedBy = tvInvitedBy;
    this.tvSelectFacility = tvSelectFacility;
    this.tvSelectPhysician = tvSelectPhysician;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewAppointmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params, and attaching is
    // done below only when requested. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_new_appointment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the view has been added, so if a lookup fails the root has already been
    // placed in parent.
    return bind(root);
  }

  @NonNull
  public static AddNewAppointmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. Checks
    // run in field order, so only the first absent view is reported.
    missingId: {
      id = com.fenleza.teleHealth.R.id.btn_button_action;
      Button btnButtonAction = rootView.findViewById(id);
      if (btnButtonAction == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_add_pat_contact;
      EditText etAddPatContact = rootView.findViewById(id);
      if (etAddPatContact == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_add_pat_firstName;
      EditText etAddPatFirstName = rootView.findViewById(id);
      if (etAddPatFirstName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_add_pat_lastName;
      EditText etAddPatLastName = rootView.findViewById(id);
      if (etAddPatLastName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.et_pat_email;
      EditText etPatEmail = rootView.findViewById(id);
      if (etPatEmail == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_appt_selections;
      LinearLayout llApptSelections = rootView.findViewById(id);
      if (llApptSelections == null) {
        break missingId;
      }

      // Nothing can be missing here because the root is reused. The cast still runs before the
      // remaining lookups, so a root that is not a LinearLayout throws ClassCastException here
      // even if a later view is also absent.
      LinearLayout llNewPatAppt = (LinearLayout) rootView;

      id = com.fenleza.teleHealth.R.id.rb_Decline;
      RadioButton rbDecline = rootView.findViewById(id);
      if (rbDecline == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rb_email;
      RadioButton rbEmail = rootView.findViewById(id);
      if (rbEmail == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rb_phone;
      RadioButton rbPhone = rootView.findViewById(id);
      if (rbPhone == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rb_text;
      RadioButton rbText = rootView.findViewById(id);
      if (rbText == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rg_contact_type;
      RadioGroup rgContactType = rootView.findViewById(id);
      if (rgContactType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.select_date;
      TextView selectDate = rootView.findViewById(id);
      if (selectDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.select_slots;
      TextView selectSlots = rootView.findViewById(id);
      if (selectSlots == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_add_pat_dob;
      TextView tvAddPatDob = rootView.findViewById(id);
      if (tvAddPatDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_appt_time;
      TextView tvApptTime = rootView.findViewById(id);
      if (tvApptTime == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_appt_type;
      TextView tvApptType = rootView.findViewById(id);
      if (tvApptType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_invited_by;
      TextView tvInvitedBy = rootView.findViewById(id);
      if (tvInvitedBy == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_select_facility;
      TextView tvSelectFacility = rootView.findViewById(id);
      if (tvSelectFacility == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_select_physician;
      TextView tvSelectPhysician = rootView.findViewById(id);
      if (tvSelectPhysician == null) {
        break missingId;
      }

      // This second cast cannot fail because the same cast already succeeded above. The arguments
      // must follow the constructor's parameter order, since many neighbours share a type and a
      // swapped pair would still compile.
      return new AddNewAppointmentLayoutBinding((LinearLayout) rootView, btnButtonAction,
          etAddPatContact, etAddPatFirstName, etAddPatLastName, etPatEmail, llApptSelections,
          llNewPatAppt, rbDecline, rbEmail, rbPhone, rbText, rgContactType, selectDate, selectSlots,
          tvAddPatDob, tvApptTime, tvApptType, tvInvitedBy, tvSelectFacility, tvSelectPhysician);
    }
    // This line is reached only through a break. getResourceName gives package:type/entry, so a
    // missing email radio button produces a message ending in ":id/rb_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
