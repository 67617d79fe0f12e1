/*
 * Wraps an inflated video_chat_list layout and keeps direct references to its child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind is the only path to the private constructor: it looks up each child
 * by id, stops at the first one that is absent, and builds the object only once all nine are
 * found. The root must be a LinearLayout and each child must match its declared widget type, or a
 * cast fails.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class VideoChatListBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so none of them is null after construction.
   */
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

  /**
   * Private so that instances come only from bind, which guarantees that every argument is a view
   * it found.
   */
  private VideoChatListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSaleSearchEdit,
      @NonNull TextView chatLeftDate, @NonNull LinearLayout chatLeftMsgLayout,
      @NonNull TextView chatLeftMsgSubText, @NonNull TextView chatLeftMsgTextView,
      @NonNull TextView chatRightDate, @NonNull LinearLayout chatRightMsgLayout,
      @NonNull TextView chatRightMsgSubText, @NonNull TextView chatRightMsgTextView) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate returning the layout's own root rather than the parent, so bind always
    // receives the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.video_chat_list, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatListBinding bind(@NonNull View rootView) {
    // The view ids of this layout live in the teleHealth resource class.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null result breaks out of the labeled block
      // with id still holding that view's id.
      id = com.fenleza.teleHealth.R.id.btn_sale_search_edit;
      TextView btnSaleSearchEdit = (TextView) rootView.findViewById(id);
      if (btnSaleSearchEdit == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_date;
      TextView chatLeftDate = (TextView) rootView.findViewById(id);
      if (chatLeftDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_msg_layout;
      LinearLayout chatLeftMsgLayout = (LinearLayout) rootView.findViewById(id);
      if (chatLeftMsgLayout == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_msg_sub_text;
      TextView chatLeftMsgSubText = (TextView) rootView.findViewById(id);
      if (chatLeftMsgSubText == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_left_msg_text_view;
      TextView chatLeftMsgTextView = (TextView) rootView.findViewById(id);
      if (chatLeftMsgTextView == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_date;
      TextView chatRightDate = (TextView) rootView.findViewById(id);
      if (chatRightDate == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_msg_layout;
      LinearLayout chatRightMsgLayout = (LinearLayout) rootView.findViewById(id);
      if (chatRightMsgLayout == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_msg_sub_text;
      TextView chatRightMsgSubText = (TextView) rootView.findViewById(id);
      if (chatRightMsgSubText == null) {
        break missingId;
      }

      id = com.fenleza.teleHealth.R.id.chat_right_msg_text_view;
      TextView chatRightMsgTextView = (TextView) rootView.findViewById(id);
      if (chatRightMsgTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new VideoChatListBinding((LinearLayout) rootView, btnSaleSearchEdit, chatLeftDate,
          chatLeftMsgLayout, chatLeftMsgSubText, chatLeftMsgTextView, chatRightDate,
          chatRightMsgLayout, chatRightMsgSubText, chatRightMsgTextView);
    }
    // Example: if chat_left_date is absent, the break leaves id set to it, getResourceName turns
    // that int into its full package:type/entry name, and the exception message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
