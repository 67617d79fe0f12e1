/*
 * Wraps the participant_view layout so callers reach its twelve views through typed final fields
 * instead of repeated lookups. Callers get an instance from one of the two inflate methods, which
 * build the view tree and pass it to bind, or they call bind directly on a tree that already
 * exists. bind resolves each view in a fixed order and constructs the binding only when every
 * lookup succeeds; otherwise it throws, naming the resource of the first view it could not find.
 * The binding holds view references and no other state, so it is tied to the tree it was built
 * from.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;
import com.twilio.video.VideoTextureView;

public final class ParticipantViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioToggle;

  @NonNull
  public final ImageView networkQuality;

  @NonNull
  public final ConstraintLayout participantBackground;

  @NonNull
  public final View participantTrackSwitchOffBackground;

  @NonNull
  public final ImageView participantTrackSwitchOffIcon;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView selectedIdentity;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final ImageView stub;

  @NonNull
  public final VideoTextureView video;

  @NonNull
  public final TextView videoIdentity;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private ParticipantViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioToggle, @NonNull ImageView networkQuality,
      @NonNull ConstraintLayout participantBackground,
      @NonNull View participantTrackSwitchOffBackground,
      @NonNull ImageView participantTrackSwitchOffIcon, @NonNull ImageView pin,
      @NonNull TextView selectedIdentity, @NonNull RelativeLayout selectedLayout,
      @NonNull ImageView stub, @NonNull VideoTextureView video, @NonNull TextView videoIdentity,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.audioToggle = audioToggle;
    this.networkQuality = networkQuality;
    this.participantBackground = participantBackground;
    this.participantTrackSwitchOffBackground = participantTrackSwitchOffBackground;
    this.participantTrackSwitchOffIcon = participantTrackSwitchOffIcon;
    this.pin = pin;
    this.selectedIdentity = selectedIdentity;
    this.selectedLayout = selectedLayout;
    this.stub = stub;
    this.video = video;
    this.videoIdentity = videoIdentity;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // container while leaving the add to the next step, so the returned view is always the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.participant_view, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_toggle;
      ImageView audioToggle = rootView.findViewById(id);
      if (audioToggle == null) {
        break missingId;
      }

      id = R.id.network_quality;
      ImageView networkQuality = rootView.findViewById(id);
      if (networkQuality == null) {
        break missingId;
      }

      // The background is the root view itself, so no lookup is made; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout participantBackground = (ConstraintLayout) rootView;

      id = R.id.participant_track_switch_off_background;
      View participantTrackSwitchOffBackground = rootView.findViewById(id);
      if (participantTrackSwitchOffBackground == null) {
        break missingId;
      }

      id = R.id.participant_track_switch_off_icon;
      ImageView participantTrackSwitchOffIcon = rootView.findViewById(id);
      if (participantTrackSwitchOffIcon == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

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
      VideoTextureView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_identity;
      TextView videoIdentity = rootView.findViewById(id);
      if (videoIdentity == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast again for the
      // private rootView field.
      return new ParticipantViewBinding((ConstraintLayout) rootView, audioToggle, networkQuality,
          participantBackground, participantTrackSwitchOffBackground, participantTrackSwitchOffIcon,
          pin, selectedIdentity, selectedLayout, stub, video, videoIdentity, videoLayout);
    }
    // Example: if pin is absent, the four lookups before it pass, id still holds R.id.pin, and the
    // message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
