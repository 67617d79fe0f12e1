/*
 * Binds one row of a message list that holds a left and a right chat bubble, each with its own
 * layout, main text, sub text and date, plus two reply images and a time label. inflate builds the
 * row and bind resolves all eleven child views by ID in field order, stopping at the first one
 * that is missing. The binding keeps only final references, so it is built once per inflated row
 * and read afterwards instead of calling findViewById again.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class MessageRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTimeSecMsg;

  @NonNull
  public final TextView chatLeftDate;

  @NonNull
  public final LinearLayout chatLeftMsgLayout;

  @NonNull
  public final TextView chatLeftMsgSubText;

  @NonNull
  public final TextView chatLeftMsgTextView;

  @NonNull
  public final TextView chatRightDate;

  @NonNull
  public final LinearLayout chatRightMsgLayout;

  @NonNull
  public final TextView chatRightMsgSubText;

  @NonNull
  public final TextView chatRightMsgTextView;

  @NonNull
  public final ImageView ivPatientReply;

  @NonNull
  public final ImageView ivProviderReply;

  private MessageRvListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTimeSecMsg,
      @NonNull TextView chatLeftDate, @NonNull LinearLayout chatLeftMsgLayout,
      @NonNull TextView chatLeftMsgSubText, @NonNull TextView chatLeftMsgTextView,
      @NonNull TextView chatRightDate, @NonNull LinearLayout chatRightMsgLayout,
      @NonNull TextView chatRightMsgSubText, @NonNull TextView chatRightMsgTextView,
      @NonNull ImageView ivPatientReply, @NonNull ImageView ivProviderReply) {
    this.rootView = rootView;
    this.btnTimeSecMsg = btnTimeSecMsg;
    this.chatLeftDate = chatLeftDate;
    this.chatLeftMsgLayout = chatLeftMsgLayout;
    this.chatLeftMsgSubText = chatLeftMsgSubText;
    this.chatLeftMsgTextView = chatLeftMsgTextView;
    this.chatRightDate = chatRightDate;
    this.chatRightMsgLayout = chatRightMsgLayout;
    this.chatRightMsgSubText = chatRightMsgSubText;
    this.chatRightMsgTextView = chatRightMsgTextView;
    this.ivPatientReply = ivPatientReply;
    this.ivProviderReply = ivProviderReply;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens only through the explicit addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_rv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRvListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the ID of the view that
    // returned null.
    int id;
    // Any break out of this labelled block skips the constructor call and goes straight to the
    // exception below.
    missingId: {
      id = com.fenleza.teleHealth.R.id.btn_time_sec_msg;
      // findViewById searches rootView and all its descendants, so each of these views may sit at
      // any depth inside the row.
      TextView btnTimeSecMsg = rootView.findViewById(id);
      if (btnTimeSecMsg == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_date;
      TextView chatLeftDate = rootView.findViewById(id);
      if (chatLeftDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_msg_layout;
      LinearLayout chatLeftMsgLayout = rootView.findViewById(id);
      if (chatLeftMsgLayout == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_msg_sub_text;
      TextView chatLeftMsgSubText = rootView.findViewById(id);
      if (chatLeftMsgSubText == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_msg_text_view;
      TextView chatLeftMsgTextView = rootView.findViewById(id);
      if (chatLeftMsgTextView == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_date;
      TextView chatRightDate = rootView.findViewById(id);
      if (chatRightDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_msg_layout;
      LinearLayout chatRightMsgLayout = rootView.findViewById(id);
      if (chatRightMsgLayout == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_msg_sub_text;
      TextView chatRightMsgSubText = rootView.findViewById(id);
      if (chatRightMsgSubText == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_msg_text_view;
      TextView chatRightMsgTextView = rootView.findViewById(id);
      if (chatRightMsgTextView == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_patient_reply;
      ImageView ivPatientReply = rootView.findViewById(id);
      if (ivPatientReply == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.iv_provider_reply;
      ImageView ivProviderReply = rootView.findViewById(id);
      if (ivProviderReply == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a missing child is reported
      // before a wrong root type causes a ClassCastException.
      return new MessageRvListBinding((LinearLayout) rootView, btnTimeSecMsg, chatLeftDate,
          chatLeftMsgLayout, chatLeftMsgSubText, chatLeftMsgTextView, chatRightDate,
          chatRightMsgLayout, chatRightMsgSubText, chatRightMsgTextView, ivPatientReply,
          ivProviderReply);
    }
    // Builds the message from the resource name of the last ID tried. If chatRightDate is absent,
    // for example, the first five lookups pass and the message names the chat_right_date ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
