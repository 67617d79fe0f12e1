/*
 * Binds a list row layout with a left and a right chat bubble, each made of a layout, a main text,
 * a sub text and a date, along with two reply images and one further TextView. inflate creates the
 * row and bind finds the eleven child views by ID one after another, giving up at the first that
 * is absent. Once built, the binding exposes the views through final public fields, so one
 * instance serves the row for its whole life.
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

public final class MessagingRecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaleSearchEdit;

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

  private MessagingRecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaleSearchEdit, @NonNull TextView chatLeftDate,
      @NonNull LinearLayout chatLeftMsgLayout, @NonNull TextView chatLeftMsgSubText,
      @NonNull TextView chatLeftMsgTextView, @NonNull TextView chatRightDate,
      @NonNull LinearLayout chatRightMsgLayout, @NonNull TextView chatRightMsgSubText,
      @NonNull TextView chatRightMsgTextView, @NonNull ImageView ivPatientReply,
      @NonNull ImageView ivProviderReply) {
    this.rootView = rootView;
    this.btnSaleSearchEdit = btnSaleSearchEdit;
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
  public static MessagingRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the row is attached solely by the addView
    // below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.messaging_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingRecyclerListBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so the exception after the block can report which
    // view was missing.
    int id;
    // Leaving this block by break is the only way to reach the throw; a normal exit happens only
    // through the return.
    missingId: {
      id = com.fenleza.teleHealth.R.id.btn_sale_search_edit;
      // findViewById walks rootView and its whole subtree and returns null when no view has this
      // ID.
      TextView btnSaleSearchEdit = rootView.findViewById(id);
      if (btnSaleSearchEdit == null) {
        break missingId;
      }

      // The following lookups use the same ID names as the other message row binding, so both row
      // layouts are expected to define these views.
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

      // Casting the root happens last, after every child was found; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new MessagingRecyclerListBinding((LinearLayout) rootView, btnSaleSearchEdit,
          chatLeftDate, chatLeftMsgLayout, chatLeftMsgSubText, chatLeftMsgTextView, chatRightDate,
          chatRightMsgLayout, chatRightMsgSubText, chatRightMsgTextView, ivPatientReply,
          ivProviderReply);
    }
    // Resolves the numeric ID into its resource name; for example, a missing ivProviderReply means
    // all ten earlier lookups passed and id holds that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
