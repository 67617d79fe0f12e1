/*
 * Binds the video call screen: connect, mute, camera-switch, local-video and speaker on/off icons,
 * a chat area with a badge count, and a controller row, all under a CoordinatorLayout root.
 * inflate builds the activity_video layout and hands its root to bind. bind resolves ten children
 * by ID in a fixed order, and a missing child ends in an exception naming its ID. A binding that
 * is returned has all eleven public fields non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

/**
 * Instances exist only through bind, since the constructor is private, and none of the fields can
 * change after that.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView connectActionFab;

  @NonNull
  public final RelativeLayout ivChatting;

  /**
   * Same object as rootView, exposed under its layout element name.
   */
  @NonNull
  public final CoordinatorLayout llVideo;

  @NonNull
  public final LinearLayout llVideoControllers;

  @NonNull
  public final ImageView localVideoActionFab;

  @NonNull
  public final ImageView menuTurnSpeakerOff;

  @NonNull
  public final ImageView menuTurnSpeakerOn;

  @NonNull
  public final TextView msgBadgeCount;

  @NonNull
  public final ImageView muteActionFab;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ImageView switchCameraActionFab;

  /**
   * Assigns the references bind has already found; there is no further checking here.
   */
  private ActivityVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView connectActionFab, @NonNull RelativeLayout ivChatting,
      @NonNull CoordinatorLayout llVideo, @NonNull LinearLayout llVideoControllers,
      @NonNull ImageView localVideoActionFab, @NonNull ImageView menuTurnSpeakerOff,
      @NonNull ImageView menuTurnSpeakerOn, @NonNull TextView msgBadgeCount,
      @NonNull ImageView muteActionFab, @NonNull RelativeLayout relativeLayout3,
      @NonNull ImageView switchCameraActionFab) {
    this.rootView = rootView;
    this.connectActionFab = connectActionFab;
    this.ivChatting = ivChatting;
    this.llVideo = llVideo;
    this.llVideoControllers = llVideoControllers;
    this.localVideoActionFab = localVideoActionFab;
    this.menuTurnSpeakerOff = menuTurnSpeakerOff;
    this.menuTurnSpeakerOn = menuTurnSpeakerOn;
    this.msgBadgeCount = msgBadgeCount;
    this.muteActionFab = muteActionFab;
    this.relativeLayout3 = relativeLayout3;
    this.switchCameraActionFab = switchCameraActionFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a given parent still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Holds the last attempted ID, so the throw below can say which view was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw; the return is reached only if all
    // ten lookups succeed.
    missingId: {
      // Every lookup in this binding uses the com.fenleza.cariee resource class.
      id = R.id.connect_action_fab;
      ImageView connectActionFab = rootView.findViewById(R.id.connect_action_fab);
      if (connectActionFab == null) {
        break missingId;
      }

      id = R.id.iv_chatting;
      RelativeLayout ivChatting = rootView.findViewById(R.id.iv_chatting);
      if (ivChatting == null) {
        break missingId;
      }

      // Cast rather than looked up, and done before the remaining lookups, so a root of another
      // type throws ClassCastException before ll_video_controllers is checked.
      CoordinatorLayout llVideo = (CoordinatorLayout) rootView;

      id = R.id.ll_video_controllers;
      LinearLayout llVideoControllers = rootView.findViewById(R.id.ll_video_controllers);
      if (llVideoControllers == null) {
        break missingId;
      }

      id = R.id.local_video_action_fab;
      ImageView localVideoActionFab = rootView.findViewById(R.id.local_video_action_fab);
      if (localVideoActionFab == null) {
        break missingId;
      }

      id = R.id.menu_turn_speaker_off;
      ImageView menuTurnSpeakerOff = rootView.findViewById(R.id.menu_turn_speaker_off);
      if (menuTurnSpeakerOff == null) {
        break missingId;
      }

      id = R.id.menu_turn_speaker_on;
      ImageView menuTurnSpeakerOn = rootView.findViewById(R.id.menu_turn_speaker_on);
      if (menuTurnSpeakerOn == null) {
        break missingId;
      }

      id = R.id.msg_badge_count;
      // findViewById searches rootView and its descendants, giving null if no view has this ID.
      TextView msgBadgeCount = rootView.findViewById(R.id.msg_badge_count);
      if (msgBadgeCount == null) {
        break missingId;
      }

      id = R.id.mute_action_fab;
      ImageView muteActionFab = rootView.findViewById(R.id.mute_action_fab);
      if (muteActionFab == null) {
        break missingId;
      }

      id = R.id.relative_layout3;
      RelativeLayout relativeLayout3 = rootView.findViewById(R.id.relative_layout3);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, every child view is present.
      id = R.id.switch_camera_action_fab;
      ImageView switchCameraActionFab = rootView.findViewById(R.id.switch_camera_action_fab);
      if (switchCameraActionFab == null) {
        break missingId;
      }

      // The root is cast again here, and this cast matches llVideo.
      return new ActivityVideoBinding((CoordinatorLayout) rootView, connectActionFab, ivChatting,
          llVideo, llVideoControllers, localVideoActionFab, menuTurnSpeakerOff, menuTurnSpeakerOn,
          msgBadgeCount, muteActionFab, relativeLayout3, switchCameraActionFab);
    }
    // Example: if mute_action_fab is missing, the eight earlier lookups succeed, id holds
    // mute_action_fab, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
