/*
 * Holds typed references to the views of the add_appointment_popup layout, so callers can use
 * fields instead of looking each view up by hand. Either inflate overload builds the view tree and
 * passes its root to bind. Bind finds each required child by id and stops at the first one that is
 * absent. Only when all are present does it build the instance through the private constructor.
 * The fields are final and set once, so a binding stays tied to the one tree it was bound to, and
 * getRoot returns that tree's root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Instances come only from bind, so each of the eleven public view fields is guaranteed to be
 * non-null.
 */
public final class AddAppointmentPopupBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectedAppt;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final LinearLayout llSelectAppointmentType;

  @NonNull
  public final RelativeLayout llSelectApptTime;

  @NonNull
  public final LinearLayout llSelectFacilities;

  @NonNull
  public final LinearLayout llSelectPhysicians;

  @NonNull
  public final RecyclerView rvAppointmentType;

  @NonNull
  public final RecyclerView rvApptTimes;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final RecyclerView rvSchedulars;

  @NonNull
  public final TextView tvPopupHeading;

  /**
   * The constructor is private so that every reference has already been checked by bind before an
   * instance exists.
   */
  private AddAppointmentPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectedAppt, @NonNull ImageView ivPopClose,
      @NonNull LinearLayout llSelectAppointmentType, @NonNull RelativeLayout llSelectApptTime,
      @NonNull LinearLayout llSelectFacilities, @NonNull LinearLayout llSelectPhysicians,
      @NonNull RecyclerView rvAppointmentType, @NonNull RecyclerView rvApptTimes,
      @NonNull RecyclerView rvFacilities, @NonNull RecyclerView rvSchedulars,
      @NonNull TextView tvPopupHeading) {
    this.rootView = rootView;
    this.btnSelectedAppt = btnSelectedAppt;
    this.ivPopClose = ivPopClose;
    this.llSelectAppointmentType = llSelectAppointmentType;
    this.llSelectApptTime = llSelectApptTime;
    this.llSelectFacilities = llSelectFacilities;
    this.llSelectPhysicians = llSelectPhysicians;
    this.rvAppointmentType = rvAppointmentType;
    this.rvApptTimes = rvApptTimes;
    this.rvFacilities = rvFacilities;
    this.rvSchedulars = rvSchedulars;
    this.tvPopupHeading = tvPopupHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAppointmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAppointmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater take layout params from parent
    // without attaching the view, and attaching is then done by hand only when asked. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.add_appointment_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static AddAppointmentPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that failed.
    // Checks run in field order and only the first absent view is reported.
    missingId: {
      id = com.fenleza.teleHealth.R.id.btn_selected_appt;
      Button btnSelectedAppt = rootView.findViewById(id);
      if (btnSelectedAppt == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_pop_close;
      ImageView ivPopClose = rootView.findViewById(id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_select_appointment_type;
      LinearLayout llSelectAppointmentType = rootView.findViewById(id);
      if (llSelectAppointmentType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_select_appt_time;
      RelativeLayout llSelectApptTime = rootView.findViewById(id);
      if (llSelectApptTime == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_select_facilities;
      LinearLayout llSelectFacilities = rootView.findViewById(id);
      if (llSelectFacilities == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_select_physicians;
      LinearLayout llSelectPhysicians = rootView.findViewById(id);
      if (llSelectPhysicians == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_appointment_type;
      RecyclerView rvAppointmentType = rootView.findViewById(id);
      if (rvAppointmentType == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_appt_times;
      RecyclerView rvApptTimes = rootView.findViewById(id);
      if (rvApptTimes == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_facilities;
      RecyclerView rvFacilities = rootView.findViewById(id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.rv_schedulars;
      RecyclerView rvSchedulars = rootView.findViewById(id);
      if (rvSchedulars == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_popup_heading;
      TextView tvPopupHeading = rootView.findViewById(id);
      if (tvPopupHeading == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Any other root type throws ClassCastException
      // here, even when all eleven children were found.
      return new AddAppointmentPopupBinding((LinearLayout) rootView, btnSelectedAppt, ivPopClose,
          llSelectAppointmentType, llSelectApptTime, llSelectFacilities, llSelectPhysicians,
          rvAppointmentType, rvApptTimes, rvFacilities, rvSchedulars, tvPopupHeading);
    }
    // This line is reached only through a break. getResourceName returns the package:type/entry
    // form, so a missing close icon gives a message ending in ":id/iv_pop_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
