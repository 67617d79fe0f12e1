/*
 * Gives the settings screen typed access to its authentication row and its six Switch toggles.
 * inflate builds the layout from activity_settings and hands the root to bind. bind finds each
 * child by ID in turn and throws on the first one that is missing. A binding that is returned
 * therefore has all seven child fields non-null, plus a root that was cast to LinearLayout.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Built only through bind, because the constructor is private; the fields are fixed once set.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final Switch shSettingsAdmissionNotification;

  @NonNull
  public final Switch shSettingsAdmittedPatientsList;

  @NonNull
  public final Switch shSettingsCommunication;

  @NonNull
  public final Switch shSettingsCommunicationNotification;

  @NonNull
  public final Switch shSettingsNotification;

  @NonNull
  public final Switch shSettingsTouchid;

  /**
   * Takes the views that bind has already found and null-checked, in the order bind passes them.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAuthentication, @NonNull Switch shSettingsAdmissionNotification,
      @NonNull Switch shSettingsAdmittedPatientsList, @NonNull Switch shSettingsCommunication,
      @NonNull Switch shSettingsCommunicationNotification, @NonNull Switch shSettingsNotification,
      @NonNull Switch shSettingsTouchid) {
    this.rootView = rootView;
    this.llAuthentication = llAuthentication;
    this.shSettingsAdmissionNotification = shSettingsAdmissionNotification;
    this.shSettingsAdmittedPatientsList = shSettingsAdmittedPatientsList;
    this.shSettingsCommunication = shSettingsCommunication;
    this.shSettingsCommunicationNotification = shSettingsCommunicationNotification;
    this.shSettingsNotification = shSettingsNotification;
    this.shSettingsTouchid = shSettingsTouchid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated or bound top-level view, which is what a caller installs as the screen
    // content.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater returns the inflated root itself and not the parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent when asking to attach, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the error path can report the exact view that was
    // missing.
    int id;
    // A labelled block: every failed lookup breaks out to the throw after it, and only a full run
    // of lookups reaches the return.
    missingId: {
      id = com.fenleza.teleHealth.R.id.ll_authentication;
      // findViewById checks rootView and its whole subtree, and gives null if nothing there
      // carries this ID.
      LinearLayout llAuthentication = rootView.findViewById(com.fenleza.teleHealth.R.id.ll_authentication);
      if (llAuthentication == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sh_settings_admission_notification;
      Switch shSettingsAdmissionNotification = rootView.findViewById(com.fenleza.teleHealth.R.id.sh_settings_admission_notification);
      if (shSettingsAdmissionNotification == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sh_settings_admitted_patients_list;
      Switch shSettingsAdmittedPatientsList = rootView.findViewById(com.fenleza.teleHealth.R.id.sh_settings_admitted_patients_list);
      if (shSettingsAdmittedPatientsList == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sh_settings_communication;
      Switch shSettingsCommunication = rootView.findViewById(com.fenleza.teleHealth.R.id.sh_settings_communication);
      if (shSettingsCommunication == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sh_settings_communication_notification;
      Switch shSettingsCommunicationNotification = rootView.findViewById(com.fenleza.teleHealth.R.id.sh_settings_communication_notification);
      if (shSettingsCommunicationNotification == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sh_settings_notification;
      Switch shSettingsNotification = rootView.findViewById(com.fenleza.teleHealth.R.id.sh_settings_notification);
      if (shSettingsNotification == null) {
        break missingId;
      }

      // This is the last of the seven lookups; passing it means every Switch was found.
      id = com.fenleza.teleHealth.R.id.sh_settings_touchid;
      Switch shSettingsTouchid = rootView.findViewById(com.fenleza.teleHealth.R.id.sh_settings_touchid);
      if (shSettingsTouchid == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view message, if the root is not a
      // LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, llAuthentication,
          shSettingsAdmissionNotification, shSettingsAdmittedPatientsList, shSettingsCommunication,
          shSettingsCommunicationNotification, shSettingsNotification, shSettingsTouchid);
    }
    // Example: if only sh_settings_touchid is absent, the six lookups before it succeed, id keeps
    // the touchid value, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
