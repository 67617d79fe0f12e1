/*
 * Binds a video participant tile whose FrameLayout root contains a Twilio VideoTextureView, two
 * identity labels, an image and the layouts around them. inflate builds the hierarchy and bind
 * resolves six child views by ID, throwing with the resource name of the first one not found. The
 * root is stored twice, as rootView and as participantBackground.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.google.android.material.textview.MaterialTextView;
import com.twilio.video.VideoTextureView;

public final class ParticipantPrimaryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout participantBackground;

  @NonNull
  public final TextView selectedIdentity;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final ImageView stub;

  @NonNull
  public final VideoTextureView video;

  @NonNull
  public final MaterialTextView videoIdentity;

  @NonNull
  public final ConstraintLayout videoLayout;

  private ParticipantPrimaryViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout participantBackground, @NonNull TextView selectedIdentity,
      @NonNull RelativeLayout selectedLayout, @NonNull ImageView stub,
      @NonNull VideoTextureView video, @NonNull MaterialTextView videoIdentity,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.participantBackground = participantBackground;
    this.selectedIdentity = selectedIdentity;
    this.selectedLayout = selectedLayout;
    this.stub = stub;
    this.video = video;
    this.videoIdentity = videoIdentity;
    this.videoLayout = videoLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantPrimaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantPrimaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_primary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantPrimaryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before missing children are checked. No break can occur before id is
      // first assigned below.
      FrameLayout participantBackground = (FrameLayout) rootView;

      // Unlike the other bindings in this package, these lookups use only this package's own R
      // IDs.
      id = R.id.selected_identity;
      TextView selectedIdentity = rootView.findViewById(id);
      if (selectedIdentity == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      RelativeLayout selectedLayout = rootView.findViewById(id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.stub;
      ImageView stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.video;
      // findViewById is generic, so the result is cast to VideoTextureView at this assignment; a
      // view with this ID of another type throws ClassCastException.
      VideoTextureView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoIdentity;
      MaterialTextView videoIdentity = rootView.findViewById(id);
      if (videoIdentity == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ParticipantPrimaryViewBinding((FrameLayout) rootView, participantBackground,
          selectedIdentity, selectedLayout, stub, video, videoIdentity, videoLayout);
    }
    // Names the last ID tried; if stub is missing, for example, the first two lookups passed and
    // the message names the stub ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
