/*
 * Gives typed access to the views of the activity_appointment_details layout, whose root is a
 * RelativeLayout. The inflate overloads create the view tree and defer to bind. bind looks up 22
 * children one after another, in the order the fields are declared. It aborts with a
 * NullPointerException naming the first child it cannot find; otherwise it builds the instance
 * through the private constructor. Every field of a returned binding therefore refers to a view
 * that existed in the tree at bind time.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class ActivityAppointmentDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout only when building the instance,
   * after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPatRegister;

  @NonNull
  public final ImageView ivApptDetBack;

  @NonNull
  public final LinearLayout llCarieeNavs;

  @NonNull
  public final LinearLayout llPatRegister;

  @NonNull
  public final LinearLayout llTeleNavs;

  /**
   * Looked up by id rather than taken from the root. findViewById checks the root before its
   * descendants, so if the root itself has this id, this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlAptDetails;

  @NonNull
  public final TextView tvAptDtlContact;

  @NonNull
  public final TextView tvAptDtlDischarge;

  @NonNull
  public final TextView tvAptDtlDob;

  @NonNull
  public final TextView tvAptDtlEncounters;

  @NonNull
  public final TextView tvAptDtlFacility;

  @NonNull
  public final TextView tvAptDtlName;

  @NonNull
  public final TextView tvAptDtlNote;

  @NonNull
  public final TextView tvAptDtlPrd;

  @NonNull
  public final TextView tvAptDtlPrdDate;

  @NonNull
  public final TextView tvAptDtlPreAdmit;

  @NonNull
  public final TextView tvAptDtlProfile;

  @NonNull
  public final TextView tvAptDtlStTime;

  @NonNull
  public final TextView tvAptDtlStatus;

  @NonNull
  public final TextView tvAptTeleDocuments;

  @NonNull
  public final TextView tvAptTeleProfile;

  @NonNull
  public final Button twilloApptCall;

  /**
   * Private and unchecked. Its only caller is bind, which passes the 22 child views in the order
   * the fields are declared.
   */
  private ActivityAppointmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPatRegister, @NonNull ImageView ivApptDetBack,
      @NonNull LinearLayout llCarieeNavs, @NonNull LinearLayout llPatRegister,
      @NonNull LinearLayout llTeleNavs, @NonNull RelativeLayout rlAptDetails,
      @NonNull TextView tvAptDtlContact, @NonNull TextView tvAptDtlDischarge,
      @NonNull TextView tvAptDtlDob, @NonNull TextView tvAptDtlEncounters,
      @NonNull TextView tvAptDtlFacility, @NonNull TextView tvAptDtlName,
      @NonNull TextView tvAptDtlNote, @NonNull TextView tvAptDtlPrd,
      @NonNull TextView tvAptDtlPrdDate, @NonNull TextView tvAptDtlPreAdmit,
      @NonNull TextView tvAptDtlProfile, @NonNull TextView tvAptDtlStTime,
      @NonNull TextView tvAptDtlStatus, @NonNull TextView tvAptTeleDocuments,
      @NonNull TextView tvAptTeleProfile, @NonNull Button twilloApptCall) {
    this.rootView = rootView;
    this.btnPatRegister = btnPatRegister;
    this.ivApptDetBack = ivApptDetBack;
    this.llCarieeNavs = llCarieeNavs;
    this.llPatRegister = llPatRegister;
    this.llTeleNavs = llTeleNavs;
    this.rlAptDetails = rlAptDetails;
    this.tvAptDtlContact = tvAptDtlContact;
    this.tvAptDtlDischarge = tvAptDtlDischarge;
    this.tvAptDtlDob = tvAptDtlDob;
    this.tvAptDtlEncounters = tvAptDtlEncounters;
    this.tvAptDtlFacility = tvAptDtlFacility;
    this.tvAptDtlName = tvAptDtlName;
    this.tvAptDtlNote = tvAptDtlNote;
    this.tvAptDtlPrd = tvAptDtlPrd;
    this.tvAptDtlPrdDate = tvAptDtlPrdDate;
    this.tvAptDtlPreAdmit = tvAptDtlPreAdmit;
    this.tvAptDtlProfile = tvAptDtlProfile;
    this.tvAptDtlStTime = tvAptDtlStTime;
    this.tvAptDtlStatus = tvAptDtlStatus;
    this.tvAptTeleDocuments = tvAptTeleDocuments;
    this.tvAptTeleProfile = tvAptTeleProfile;
    this.twilloApptCall = twilloApptCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and addView below does
    // the attaching. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // A break from anywhere in this labeled block jumps to the throw after it. Falling through to
    // the return requires all 22 lookups to succeed.
    missingId: {
      // Lookups run in declared field order, so when several views are absent the exception names
      // only the first one in this sequence. For example, with both btn_pat_register and
      // twillo_appt_call missing, only btn_pat_register is reported.
      id = com.fenleza.teleHealth.R.id.btn_pat_register;
      Button btnPatRegister = rootView.findViewById(id);
      if (btnPatRegister == null) {
        break missingId;
      }

      // findViewById is generic, so the assignment compiles for any view type. A view of another
      // class under this id fails with ClassCastException here, rather than taking the missing-id
      // path.
      id = com.fenleza.teleHealth.R.id.iv_appt_det_back;
      ImageView ivApptDetBack = rootView.findViewById(id);
      if (ivApptDetBack == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_cariee_navs;
      LinearLayout llCarieeNavs = rootView.findViewById(id);
      if (llCarieeNavs == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_pat_register;
      LinearLayout llPatRegister = rootView.findViewById(id);
      if (llPatRegister == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_tele_navs;
      LinearLayout llTeleNavs = rootView.findViewById(id);
      if (llTeleNavs == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rl_apt_details;
      RelativeLayout rlAptDetails = rootView.findViewById(id);
      if (rlAptDetails == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_contact;
      TextView tvAptDtlContact = rootView.findViewById(id);
      if (tvAptDtlContact == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_discharge;
      TextView tvAptDtlDischarge = rootView.findViewById(id);
      if (tvAptDtlDischarge == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_dob;
      TextView tvAptDtlDob = rootView.findViewById(id);
      if (tvAptDtlDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_encounters;
      TextView tvAptDtlEncounters = rootView.findViewById(id);
      if (tvAptDtlEncounters == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_facility;
      TextView tvAptDtlFacility = rootView.findViewById(id);
      if (tvAptDtlFacility == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_name;
      TextView tvAptDtlName = rootView.findViewById(id);
      if (tvAptDtlName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_note;
      TextView tvAptDtlNote = rootView.findViewById(id);
      if (tvAptDtlNote == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_prd;
      TextView tvAptDtlPrd = rootView.findViewById(id);
      if (tvAptDtlPrd == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_prdDate;
      TextView tvAptDtlPrdDate = rootView.findViewById(id);
      if (tvAptDtlPrdDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_preAdmit;
      TextView tvAptDtlPreAdmit = rootView.findViewById(id);
      if (tvAptDtlPreAdmit == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_profile;
      TextView tvAptDtlProfile = rootView.findViewById(id);
      if (tvAptDtlProfile == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_stTime;
      TextView tvAptDtlStTime = rootView.findViewById(id);
      if (tvAptDtlStTime == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_dtl_status;
      TextView tvAptDtlStatus = rootView.findViewById(id);
      if (tvAptDtlStatus == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_tele_documents;
      TextView tvAptTeleDocuments = rootView.findViewById(id);
      if (tvAptTeleDocuments == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_apt_tele_profile;
      TextView tvAptTeleProfile = rootView.findViewById(id);
      if (tvAptTeleProfile == null) {
        break missingId;
      }

      // Last of the 22 lookups. Getting past it means every required child exists.
      id = com.fenleza.teleHealth.R.id.twillo_appt_call;
      Button twilloApptCall = rootView.findViewById(id);
      if (twilloApptCall == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here. A root of another type therefore fails with
      // ClassCastException after all lookups pass, and never with the missing-view message.
      return new ActivityAppointmentDetailsBinding((RelativeLayout) rootView, btnPatRegister,
          ivApptDetBack, llCarieeNavs, llPatRegister, llTeleNavs, rlAptDetails, tvAptDtlContact,
          tvAptDtlDischarge, tvAptDtlDob, tvAptDtlEncounters, tvAptDtlFacility, tvAptDtlName,
          tvAptDtlNote, tvAptDtlPrd, tvAptDtlPrdDate, tvAptDtlPreAdmit, tvAptDtlProfile,
          tvAptDtlStTime, tvAptDtlStatus, tvAptTeleDocuments, tvAptTeleProfile, twilloApptCall);
    }
    // The message uses the full resource name of the last assigned id, which is the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
