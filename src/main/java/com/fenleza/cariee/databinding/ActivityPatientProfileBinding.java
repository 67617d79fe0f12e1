/*
 * Holds typed references to the views of the patient profile layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root straight to bind. bind looks up each required view
 * by id in a fixed order and stops at the first one not found. It turns that id into its resource
 * name for the thrown exception, and only when every view is found does it call the private
 * constructor. The finished object exposes only final fields and getRoot, so it holds no changing
 * state.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPatientProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPatProBack;

  @NonNull
  public final ImageView ivPatProCam;

  @NonNull
  public final CircleImageView ivPatProProImg;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llPatProNavs;

  @NonNull
  public final LinearLayout llProfileDetails;

  @NonNull
  public final RelativeLayout rlPatProToolbar;

  @NonNull
  public final TextView tvPatProAddress;

  @NonNull
  public final TextView tvPatProAdmissions;

  @NonNull
  public final TextView tvPatProAppointments;

  @NonNull
  public final TextView tvPatProDob;

  @NonNull
  public final TextView tvPatProDocuments;

  @NonNull
  public final TextView tvPatProEncounters;

  @NonNull
  public final TextView tvPatProPatName;

  @NonNull
  public final TextView tvPatProPhNo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores the references.
   */
  private ActivityPatientProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPatProBack, @NonNull ImageView ivPatProCam,
      @NonNull CircleImageView ivPatProProImg, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llPatProNavs, @NonNull LinearLayout llProfileDetails,
      @NonNull RelativeLayout rlPatProToolbar, @NonNull TextView tvPatProAddress,
      @NonNull TextView tvPatProAdmissions, @NonNull TextView tvPatProAppointments,
      @NonNull TextView tvPatProDob, @NonNull TextView tvPatProDocuments,
      @NonNull TextView tvPatProEncounters, @NonNull TextView tvPatProPatName,
      @NonNull TextView tvPatProPhNo) {
    this.rootView = rootView;
    this.ivPatProBack = ivPatProBack;
    this.ivPatProCam = ivPatProCam;
    this.ivPatProProImg = ivPatProProImg;
    this.linearLayout3 = linearLayout3;
    this.llPatProNavs = llPatProNavs;
    this.llProfileDetails = llProfileDetails;
    this.rlPatProToolbar = rlPatProToolbar;
    this.tvPatProAddress = tvPatProAddress;
    this.tvPatProAdmissions = tvPatProAdmissions;
    this.tvPatProAppointments = tvPatProAppointments;
    this.tvPatProDob = tvPatProDob;
    this.tvPatProDocuments = tvPatProDocuments;
    this.tvPatProEncounters = tvPatProEncounters;
    this.tvPatProPatName = tvPatProPatName;
    this.tvPatProPhNo = tvPatProPhNo;
  }

  /**
   * Returns the same root view that bind received, narrowed to RelativeLayout, which Java allows
   * as a covariant return for the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot in the view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityPatientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent. A
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_patient_profile, parent, false);
    // Attachment is done here by hand instead. When attachToParent is true the parent must not be
    // null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains every listed id, whether it was just inflated here or
   * inflated elsewhere; it neither inflates nor attaches anything.
   */
  @NonNull
  public static ActivityPatientProfileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after a failed lookup knows which view
    // was missing.
    int id;
    // A labelled block used as a forward jump: each null result breaks to the error path, while
    // success returns from inside, so leaving the block always means a view was missing. The label
    // and the String local below share a name, which Java allows because labels have their own
    // namespace.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // first. For example, if both iv_pat_pro_back and iv_pat_pro_cam are absent, the message
      // names iv_pat_pro_back.
      id = com.fenleza.teleHealth.R.id.iv_pat_pro_back;
      ImageView ivPatProBack = rootView.findViewById(id);
      if (ivPatProBack == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_pat_pro_cam;
      ImageView ivPatProCam = rootView.findViewById(id);
      if (ivPatProCam == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_pat_pro_proImg;
      // findViewById is generic, so its result is cast to CircleImageView here; a view with this
      // id of another type throws ClassCastException.
      CircleImageView ivPatProProImg = rootView.findViewById(id);
      if (ivPatProProImg == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_pat_pro_navs;
      LinearLayout llPatProNavs = rootView.findViewById(id);
      if (llPatProNavs == null) {
        break missingId;
      }

      id = R.id.ll_profile_details;
      LinearLayout llProfileDetails = rootView.findViewById(id);
      if (llProfileDetails == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rl_pat_pro_toolbar;
      RelativeLayout rlPatProToolbar = rootView.findViewById(id);
      if (rlPatProToolbar == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_address;
      TextView tvPatProAddress = rootView.findViewById(id);
      if (tvPatProAddress == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_admissions;
      TextView tvPatProAdmissions = rootView.findViewById(id);
      if (tvPatProAdmissions == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_appointments;
      TextView tvPatProAppointments = rootView.findViewById(id);
      if (tvPatProAppointments == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_dob;
      TextView tvPatProDob = rootView.findViewById(id);
      if (tvPatProDob == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_documents;
      TextView tvPatProDocuments = rootView.findViewById(id);
      if (tvPatProDocuments == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_encounters;
      TextView tvPatProEncounters = rootView.findViewById(id);
      if (tvPatProEncounters == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_patName;
      TextView tvPatProPatName = rootView.findViewById(id);
      if (tvPatProPatName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_pat_pro_phNo;
      TextView tvPatProPhNo = rootView.findViewById(id);
      if (tvPatProPhNo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown after all the lookups have passed.
      return new ActivityPatientProfileBinding((RelativeLayout) rootView, ivPatProBack, ivPatProCam,
          ivPatProProImg, linearLayout3, llPatProNavs, llProfileDetails, rlPatProToolbar,
          tvPatProAddress, tvPatProAdmissions, tvPatProAppointments, tvPatProDob,
          tvPatProDocuments, tvPatProEncounters, tvPatProPatName, tvPatProPhNo);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception when bind runs, so no binding with a null field is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
