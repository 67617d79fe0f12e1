/*
 * Wraps the secure messaging screen's view tree in one object that holds typed references to its
 * text input, checkboxes, message list and send controls. Either inflate overload builds the
 * layout and passes the new root to bind. bind looks up each required child by ID in a fixed order
 * and stops at the first one that is absent. A missing child ends in an exception naming that ID,
 * so a binding that is returned has every field set, and the fields never change afterwards.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.secureMessaging.adapter.InstantAutoComplete;
import com.fenleza.cariee.swipeRecyclerView.SlidingItemMenuRecyclerView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivitySecureMessagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InstantAutoComplete actvSecureMessaging;

  @NonNull
  public final CheckBox cbAlert;

  @NonNull
  public final CheckBox cbPatPortal;

  @NonNull
  public final EditText chatInputMsg;

  @NonNull
  public final SlidingItemMenuRecyclerView chatRecyclerView;

  @NonNull
  public final LinearLayout chatSendMsg;

  @NonNull
  public final ImageView ivAssignCancel;

  @NonNull
  public final LinearLayout llCheckboxes;

  /**
   * This is the same object as rootView, exposed under the name of its own layout element.
   */
  @NonNull
  public final RelativeLayout llSecureMain;

  /**
   * Only stores the references that bind has already checked; no lookups or checks happen here.
   */
  private ActivitySecureMessagingBinding(@NonNull RelativeLayout rootView,
      @NonNull InstantAutoComplete actvSecureMessaging, @NonNull CheckBox cbAlert,
      @NonNull CheckBox cbPatPortal, @NonNull EditText chatInputMsg,
      @NonNull SlidingItemMenuRecyclerView chatRecyclerView, @NonNull LinearLayout chatSendMsg,
      @NonNull ImageView ivAssignCancel, @NonNull LinearLayout llCheckboxes,
      @NonNull RelativeLayout llSecureMain) {
    this.rootView = rootView;
    this.actvSecureMessaging = actvSecureMessaging;
    this.cbAlert = cbAlert;
    this.cbPatPortal = cbPatPortal;
    this.chatInputMsg = chatInputMsg;
    this.chatRecyclerView = chatRecyclerView;
    this.chatSendMsg = chatSendMsg;
    this.ivAssignCancel = ivAssignCancel;
    this.llCheckboxes = llCheckboxes;
    this.llSecureMain = llSecureMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecureMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, and attach is false
    // because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecureMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_secure_messaging, parent, false);
    if (attachToParent) {
      // Because the view is attached by hand here, parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecureMessagingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message names the view that was
    // not found.
    int id;
    // Any break leaves this block and falls through to the throw below; reaching the return means
    // every lookup found its view.
    missingId: {
      id = com.fenleza.teleHealth.R.id.actv_secure_messaging;
      // findViewById searches rootView and all its descendants, and gives null when no view has
      // this ID.
      InstantAutoComplete actvSecureMessaging = rootView.findViewById(com.fenleza.teleHealth.R.id.actv_secure_messaging);
      if (actvSecureMessaging == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.cb_alert;
      CheckBox cbAlert = rootView.findViewById(com.fenleza.teleHealth.R.id.cb_alert);
      if (cbAlert == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.cb_pat_portal;
      CheckBox cbPatPortal = rootView.findViewById(com.fenleza.teleHealth.R.id.cb_pat_portal);
      if (cbPatPortal == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_input_msg;
      EditText chatInputMsg = rootView.findViewById(com.fenleza.teleHealth.R.id.chat_input_msg);
      if (chatInputMsg == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from the com.fenleza.cariee resource class; the
      // lookup succeeds only if it matches the ID used in the inflated layout.
      id = R.id.chat_recycler_view;
      SlidingItemMenuRecyclerView chatRecyclerView = rootView.findViewById(R.id.chat_recycler_view);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_send_msg;
      LinearLayout chatSendMsg = rootView.findViewById(com.fenleza.teleHealth.R.id.chat_send_msg);
      if (chatSendMsg == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_assign_cancel;
      ImageView ivAssignCancel = rootView.findViewById(com.fenleza.teleHealth.R.id.iv_assign_cancel);
      if (ivAssignCancel == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.ll_checkboxes;
      LinearLayout llCheckboxes = rootView.findViewById(com.fenleza.teleHealth.R.id.ll_checkboxes);
      if (llCheckboxes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout llSecureMain = (RelativeLayout) rootView;

      return new ActivitySecureMessagingBinding((RelativeLayout) rootView, actvSecureMessaging,
          cbAlert, cbPatPortal, chatInputMsg, chatRecyclerView, chatSendMsg, ivAssignCancel,
          llCheckboxes, llSecureMain);
    }
    // Example: if cb_alert is absent, id still holds its value and the message ends in its full
    // resource name, of the form package:id/cb_alert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
