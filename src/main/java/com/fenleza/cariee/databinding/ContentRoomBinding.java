/*
 * Binds the content_room layout: a FrameLayout root holding a ParticipantPrimaryView and a
 * RecyclerView of remote video thumbnails. inflate builds the view tree, then bind looks up each
 * child by id in a fixed order and fails on the first one that is absent.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.fenleza.cariee.newTwilio.ui.room.ParticipantPrimaryView;

public final class ContentRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParticipantPrimaryView primaryVideo;

  @NonNull
  public final RecyclerView remoteVideoThumbnails;

  @NonNull
  public final FrameLayout videoContainer;

  private ContentRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ParticipantPrimaryView primaryVideo,
      @NonNull RecyclerView remoteVideoThumbnails, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.primaryVideo = primaryVideo;
    this.remoteVideoThumbnails = remoteVideoThumbnails;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params; attaching happens in the branch
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this block with id still set. For example, if
    // remote_video_thumbnails is missing, the primary_video check has passed and the message names
    // id/remote_video_thumbnails.
    missingId: {
      id = R.id.primary_video;
      ParticipantPrimaryView primaryVideo = rootView.findViewById(id);
      if (primaryVideo == null) {
        break missingId;
      }

      id = R.id.remote_video_thumbnails;
      RecyclerView remoteVideoThumbnails = rootView.findViewById(id);
      if (remoteVideoThumbnails == null) {
        break missingId;
      }

      // videoContainer is the root itself, so this field and getRoot return the same FrameLayout.
      FrameLayout videoContainer = (FrameLayout) rootView;

      return new ContentRoomBinding((FrameLayout) rootView, primaryVideo,
          remoteVideoThumbnails, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
