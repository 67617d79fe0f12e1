/*
 * Binds the content_video layout into a caller-supplied parent and exposes twelve views: one
 * ImageView, two RelativeLayouts, two VideoViews, a ProgressBar, a LinearLayout and five
 * TextViews. Unlike the other bindings, inflate attaches the layout straight into parent and binds
 * parent itself, so getRoot returns parent. bind finds every child by id in a fixed order and
 * throws on the first one absent, naming its resource.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.twilio.video.VideoView;

public final class ContentVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because bind stores whatever view it was given, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final RelativeLayout llVideoToolbar;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final ProgressBar reconnectingProgressBar;

  @NonNull
  public final RelativeLayout rlPrimaryVideoView;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final TextView tvDevStatus;

  @NonNull
  public final TextView tvPatName;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvThumbnailVideo;

  @NonNull
  public final TextView videoStatusTextview;

  private ContentVideoBinding(@NonNull View rootView, @NonNull ImageView ivVideoBack,
      @NonNull RelativeLayout llVideoToolbar, @NonNull VideoView primaryVideoView,
      @NonNull ProgressBar reconnectingProgressBar, @NonNull RelativeLayout rlPrimaryVideoView,
      @NonNull LinearLayout status, @NonNull VideoView thumbnailVideoView,
      @NonNull TextView tvDevStatus, @NonNull TextView tvPatName, @NonNull TextView tvPause,
      @NonNull TextView tvThumbnailVideo, @NonNull TextView videoStatusTextview) {
    this.rootView = rootView;
    this.ivVideoBack = ivVideoBack;
    this.llVideoToolbar = llVideoToolbar;
    this.primaryVideoView = primaryVideoView;
    this.reconnectingProgressBar = reconnectingProgressBar;
    this.rlPrimaryVideoView = rlPrimaryVideoView;
    this.status = status;
    this.thumbnailVideoView = thumbnailVideoView;
    this.tvDevStatus = tvDevStatus;
    this.tvPatName = tvPatName;
    this.tvPause = tvPause;
    this.tvThumbnailVideo = tvThumbnailVideo;
    this.videoStatusTextview = videoStatusTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout is added into it and becomes the bound root, so there is no
    // overload without a parent or without an attach flag.
    if (parent == null) throw new NullPointerException("parent");

    // The two-argument inflate attaches the inflated views to parent and returns parent; the
    // result is ignored because parent is bound directly.
    inflater.inflate(R.layout.content_video, parent);
    // Lookups run against parent's whole subtree, so they can also match views that parent already
    // held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ContentVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // id is rewritten before every lookup so that a break leaves it on the view that was missing;
    // once one lookup fails, the later views are not looked up.
    missingId: {
      id = R.id.iv_video_back;
      ImageView ivVideoBack = rootView.findViewById(id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.ll_video_toolbar;
      RelativeLayout llVideoToolbar = rootView.findViewById(id);
      if (llVideoToolbar == null) {
        break missingId;
      }

      id = R.id.primary_video_view;
      VideoView primaryVideoView = rootView.findViewById(id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.reconnecting_progress_bar;
      ProgressBar reconnectingProgressBar = rootView.findViewById(id);
      if (reconnectingProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_primary_video_view;
      RelativeLayout rlPrimaryVideoView = rootView.findViewById(id);
      if (rlPrimaryVideoView == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumbnail_video_view;
      VideoView thumbnailVideoView = rootView.findViewById(id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.tv_dev_status;
      TextView tvDevStatus = rootView.findViewById(id);
      if (tvDevStatus == null) {
        break missingId;
      }

      // This id is read from com.fenleza.teleHealth.R, not this package's R; the layout's
      // view is found only if it carries that same id value.
      id = com.fenleza.teleHealth.R.id.tv_pat_name;
      TextView tvPatName = rootView.findViewById(id);
      if (tvPatName == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_video;
      TextView tvThumbnailVideo = rootView.findViewById(id);
      if (tvThumbnailVideo == null) {
        break missingId;
      }

      id = R.id.video_status_textview;
      TextView videoStatusTextview = rootView.findViewById(id);
      if (videoStatusTextview == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is stored as given, uncast.
      return new ContentVideoBinding(rootView, ivVideoBack, llVideoToolbar, primaryVideoView,
          reconnectingProgressBar, rlPrimaryVideoView, status, thumbnailVideoView, tvDevStatus,
          tvPatName, tvPause, tvThumbnailVideo, videoStatusTextview);
    }
    // getResourceName resolves the id against rootView's resources, giving a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
