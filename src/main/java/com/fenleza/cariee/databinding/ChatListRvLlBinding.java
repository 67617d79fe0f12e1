/*
 * Binds a chat-row layout with a LinearLayout root that contains a receiver container and a sender
 * container, each holding a name text view and a message text view. Both inflate overloads end in
 * bind, which looks up the receiver container, message and name, then the same three for the
 * sender, in that order. Every one of the six views must exist; the first one missing stops bind
 * with a NullPointerException that names its ID. The binding exposes both containers, so callers
 * can show or hide each side per row.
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

public final class ChatListRvLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout receiverLL;

  @NonNull
  public final TextView receiverMsgTv;

  @NonNull
  public final TextView receiverNameTv;

  @NonNull
  public final LinearLayout senderLL;

  @NonNull
  public final TextView senderMsgTv;

  @NonNull
  public final TextView senderNameTv;

  private ChatListRvLlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout receiverLL,
      @NonNull TextView receiverMsgTv, @NonNull TextView receiverNameTv,
      @NonNull LinearLayout senderLL, @NonNull TextView senderMsgTv,
      @NonNull TextView senderNameTv) {
    this.rootView = rootView;
    this.receiverLL = receiverLL;
    this.receiverMsgTv = receiverMsgTv;
    this.receiverNameTv = receiverNameTv;
    this.senderLL = senderLL;
    this.senderMsgTv = senderMsgTv;
    this.senderNameTv = senderNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListRvLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the row gets no layout params from a parent and is not added to any
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListRvLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; passing false keeps the chat row, not the parent,
    // as the root handed to bind.
    View root = inflater.inflate(R.layout.chat_list_rv_ll, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListRvLlBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so breaking out of this labelled block leaves
    // the failing ID for the error message.
    missingId: {
      // All six IDs here come from com.fenleza.cariee.R.
      id = R.id.receiverLL;
      LinearLayout receiverLL = rootView.findViewById(id);
      if (receiverLL == null) {
        break missingId;
      }

      id = R.id.receiverMsgTv;
      TextView receiverMsgTv = rootView.findViewById(id);
      if (receiverMsgTv == null) {
        break missingId;
      }

      id = R.id.receiverNameTv;
      TextView receiverNameTv = rootView.findViewById(id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.senderLL;
      LinearLayout senderLL = rootView.findViewById(id);
      if (senderLL == null) {
        break missingId;
      }

      id = R.id.senderMsgTv;
      TextView senderMsgTv = rootView.findViewById(id);
      if (senderMsgTv == null) {
        break missingId;
      }

      id = R.id.senderNameTv;
      TextView senderNameTv = rootView.findViewById(id);
      if (senderNameTv == null) {
        break missingId;
      }

      // Reached only when both sides' containers and text views were found; the root must be a
      // LinearLayout for the cast.
      return new ChatListRvLlBinding((LinearLayout) rootView, receiverLL, receiverMsgTv,
          receiverNameTv, senderLL, senderMsgTv, senderNameTv);
    }
    // For example, a layout missing only senderMsgTv passes four lookups, and the exception names
    // senderMsgTv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
