/*
 * Wraps one inflated secure_messaging_rv_list row. Both inflate overloads create the view tree and
 * hand it to bind, which looks up seven child views by id and stores them in final fields, so
 * callers reach them without repeated findViewById calls. bind either returns an instance with
 * every field set or throws, so no field of a returned binding is ever null. The view passed to
 * bind must be a LinearLayout, because bind casts it to one.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class SecureMessagingRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under cv_sdby_pat from the imported R class; every other child id in this binding
   * comes from the teleHealth R class.
   */
  @NonNull
  public final LinearLayout cvSdbyPat;

  @NonNull
  public final Button secMsgAchive;

  @NonNull
  public final TextView tvScMsgCreatedBy;

  @NonNull
  public final TextView tvScMsgDate;

  @NonNull
  public final TextView tvScMsgMsgdata;

  @NonNull
  public final TextView tvScMsgName;

  @NonNull
  public final TextView tvScMsgUnread;

  private SecureMessagingRvListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvSdbyPat, @NonNull Button secMsgAchive,
      @NonNull TextView tvScMsgCreatedBy, @NonNull TextView tvScMsgDate,
      @NonNull TextView tvScMsgMsgdata, @NonNull TextView tvScMsgName,
      @NonNull TextView tvScMsgUnread) {
    this.rootView = rootView;
    this.cvSdbyPat = cvSdbyPat;
    this.secMsgAchive = secMsgAchive;
    this.tvScMsgCreatedBy = tvScMsgCreatedBy;
    this.tvScMsgDate = tvScMsgDate;
    this.tvScMsgMsgdata = tvScMsgMsgdata;
    this.tvScMsgName = tvScMsgName;
    this.tvScMsgUnread = tvScMsgUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecureMessagingRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no parent layout params at inflation and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecureMessagingRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the row and bind would search the wrong view. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.secure_messaging_rv_list, parent, false);
    // Passing true requires a non-null parent; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecureMessagingRvListBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so when a lookup fails the code after the labelled
    // block can name the exact missing view.
    int id;
    // A null lookup breaks out of this block to the throw below, and only a full set of seven
    // views reaches the return. Checks run in field order, so if several views are absent, the
    // first one in that order is reported.
    missingId: {
      id = R.id.cv_sdby_pat;
      LinearLayout cvSdbyPat = rootView.findViewById(R.id.cv_sdby_pat);
      if (cvSdbyPat == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.sec_msg_achive;
      Button secMsgAchive = rootView.findViewById(com.fenleza.teleHealth.R.id.sec_msg_achive);
      if (secMsgAchive == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sc_msg_createdBy;
      TextView tvScMsgCreatedBy = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sc_msg_createdBy);
      if (tvScMsgCreatedBy == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sc_msg_date;
      TextView tvScMsgDate = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sc_msg_date);
      if (tvScMsgDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sc_msg_msgdata;
      TextView tvScMsgMsgdata = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sc_msg_msgdata);
      if (tvScMsgMsgdata == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sc_msg_name;
      TextView tvScMsgName = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sc_msg_name);
      if (tvScMsgName == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.tv_sc_msg_unread;
      TextView tvScMsgUnread = rootView.findViewById(com.fenleza.teleHealth.R.id.tv_sc_msg_unread);
      if (tvScMsgUnread == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new SecureMessagingRvListBinding((LinearLayout) rootView, cvSdbyPat, secMsgAchive,
          tvScMsgCreatedBy, tvScMsgDate, tvScMsgMsgdata, tvScMsgName, tvScMsgUnread);
    }
    // Reached only after a break, when id still names the failed lookup; getResourceName turns
    // that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
