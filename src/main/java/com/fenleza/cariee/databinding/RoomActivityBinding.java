/*
 * Binds the room_activity layout, whose root is a DrawerLayout, to fields for the call controls,
 * join status views, toolbars, recording views and an included room section. inflate builds the
 * tree and passes the root to bind. bind looks up each view in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The included section is not stored as a
 * plain view: bind wraps it in a ContentRoomBinding, so its children are reached through the room
 * field. The root is stored twice, as rootView and as navigationDrawer.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class RoomActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout callControls;

  @NonNull
  public final AppCompatImageButton chat;

  @NonNull
  public final AppCompatImageButton disconnect;

  @NonNull
  public final TextView joinRoomName;

  @NonNull
  public final TextView joinStatus;

  @NonNull
  public final LinearLayout joinStatusLayout;

  @NonNull
  public final AppBarLayout lobbyToolbar;

  @NonNull
  public final AppCompatImageButton localAudio;

  @NonNull
  public final AppCompatImageButton localVideo;

  /**
   * Same object as rootView; bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final MaterialTextView recordingIndicator;

  @NonNull
  public final TextView recordingNotice;

  /**
   * Nested binding for the included section; its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final ContentRoomBinding room;

  @NonNull
  public final Toolbar toolbar;

  private RoomActivityBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout callControls,
      @NonNull AppCompatImageButton chat, @NonNull AppCompatImageButton disconnect,
      @NonNull TextView joinRoomName, @NonNull TextView joinStatus,
      @NonNull LinearLayout joinStatusLayout, @NonNull AppBarLayout lobbyToolbar,
      @NonNull AppCompatImageButton localAudio, @NonNull AppCompatImageButton localVideo,
      @NonNull DrawerLayout navigationDrawer, @NonNull MaterialTextView recordingIndicator,
      @NonNull TextView recordingNotice, @NonNull ContentRoomBinding room,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callControls = callControls;
    this.chat = chat;
    this.disconnect = disconnect;
    this.joinRoomName = joinRoomName;
    this.joinStatus = joinStatus;
    this.joinStatusLayout = joinStatusLayout;
    this.lobbyToolbar = lobbyToolbar;
    this.localAudio = localAudio;
    this.localVideo = localVideo;
    this.navigationDrawer = navigationDrawer;
    this.recordingIndicator = recordingIndicator;
    this.recordingNotice = recordingNotice;
    this.room = room;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, the same object that navigationDrawer holds.
    return rootView;
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching it
    // yet.
    View root = inflater.inflate(R.layout.room_activity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both callControls and a later view are missing, the
      // message names callControls.
      id = R.id.callControls;
      LinearLayout callControls = rootView.findViewById(id);
      if (callControls == null) {
        break missingId;
      }

      id = R.id.chat;
      AppCompatImageButton chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.disconnect;
      AppCompatImageButton disconnect = rootView.findViewById(id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.join_room_name;
      TextView joinRoomName = rootView.findViewById(id);
      if (joinRoomName == null) {
        break missingId;
      }

      id = R.id.join_status;
      TextView joinStatus = rootView.findViewById(id);
      if (joinStatus == null) {
        break missingId;
      }

      id = R.id.join_status_layout;
      LinearLayout joinStatusLayout = rootView.findViewById(id);
      if (joinStatusLayout == null) {
        break missingId;
      }

      id = R.id.lobby_toolbar;
      AppBarLayout lobbyToolbar = rootView.findViewById(id);
      if (lobbyToolbar == null) {
        break missingId;
      }

      id = R.id.local_audio;
      AppCompatImageButton localAudio = rootView.findViewById(id);
      if (localAudio == null) {
        break missingId;
      }

      id = R.id.local_video;
      AppCompatImageButton localVideo = rootView.findViewById(id);
      if (localVideo == null) {
        break missingId;
      }

      // No lookup is made here: the drawer is the root itself, so id keeps its previous value and
      // this step never breaks out of the block. The cast throws ClassCastException if the root is
      // not a DrawerLayout.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.recording_indicator;
      MaterialTextView recordingIndicator = rootView.findViewById(id);
      if (recordingIndicator == null) {
        break missingId;
      }

      id = R.id.recording_notice;
      TextView recordingNotice = rootView.findViewById(id);
      if (recordingNotice == null) {
        break missingId;
      }

      id = R.id.room;
      // The included section is fetched as a plain View so that it can be handed to
      // ContentRoomBinding.bind on the next line.
      View room = rootView.findViewById(id);
      if (room == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so anything this call throws leaves the method before the
      // toolbar is checked.
      ContentRoomBinding binding_room = ContentRoomBinding.bind(room);

      // This id comes from com.fenleza.teleHealth.R while the others use this package's R. It
      // must still match a view in room_activity.
      id = com.fenleza.teleHealth.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the first argument and navigationDrawer
      // are the same root object.
      return new RoomActivityBinding((DrawerLayout) rootView, callControls, chat, disconnect,
          joinRoomName, joinStatus, joinStatusLayout, lobbyToolbar, localAudio, localVideo,
          navigationDrawer, recordingIndicator, recordingNotice, binding_room, toolbar);
    }
    // Only ids checked directly in this block reach this message; a failure inside
    // ContentRoomBinding.bind leaves the method before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
