/*
 * Binds the chat screen layout inflated below: a close icon, a message EditText, a send
 * LinearLayout, the RelativeLayout rl1 and a message RecyclerView under a RelativeLayout root.
 * inflate creates the tree and passes it to bind. bind resolves the five children by id in
 * declaration order and either returns a binding with every field set or throws
 * NullPointerException naming the first child it could not find.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class TwilioChattingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatClose;

  /**
   * Holds the text the user types; only the field itself is final, so its content can change while
   * the binding lives.
   */
  @NonNull
  public final EditText etChatTwilioMsg;

  /**
   * A LinearLayout rather than a Button, so the send action is whatever listener callers attach to
   * this container.
   */
  @NonNull
  public final LinearLayout llChatTwilioSend;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RecyclerView rvMsgsList;

  private TwilioChattingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatClose,
      @NonNull EditText etChatTwilioMsg, @NonNull LinearLayout llChatTwilioSend,
      @NonNull RelativeLayout rl1, @NonNull RecyclerView rvMsgsList) {
    this.rootView = rootView;
    this.chatClose = chatClose;
    this.etChatTwilioMsg = etChatTwilioMsg;
    this.llChatTwilioSend = llChatTwilioSend;
    this.rl1 = rl1;
    this.rvMsgsList = rvMsgsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwilioChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwilioChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own RelativeLayout, which bind
    // casts; attaching happens separately.
    View root = inflater.inflate(R.layout.twilio_chatting, parent, false);
    // true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwilioChattingBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress so the throw can name a missing view.
    int id;
    // The first null lookup leaves the block and skips the return; for example, a layout with no
    // chat_close reports chat_close, even if later views are also missing.
    missingId: {
      id = R.id.chat_close;
      ImageView chatClose = rootView.findViewById(R.id.chat_close);
      if (chatClose == null) {
        break missingId;
      }

      id = R.id.et_chat_twilio_msg;
      EditText etChatTwilioMsg = rootView.findViewById(R.id.et_chat_twilio_msg);
      if (etChatTwilioMsg == null) {
        break missingId;
      }

      id = R.id.ll_chat_twilio_send;
      LinearLayout llChatTwilioSend = rootView.findViewById(R.id.ll_chat_twilio_send);
      if (llChatTwilioSend == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(R.id.rl_1);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rv_msgs_list;
      RecyclerView rvMsgsList = rootView.findViewById(R.id.rv_msgs_list);
      if (rvMsgsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new TwilioChattingBinding((RelativeLayout) rootView, chatClose, etChatTwilioMsg,
          llChatTwilioSend, rl1, rvMsgsList);
    }
    // Converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
