/*
 * Binds the stats_view layout, a RelativeLayout holding text views for track, codec and transport
 * figures. Several of those values are paired with a TableRow field, so the row and its value text
 * view can be reached separately. inflate builds the tree and passes it to bind, which performs
 * eighteen id lookups in a fixed order. bind either returns a binding with all nineteen public
 * fields set or throws NullPointerException naming the first missing view. The root must be a
 * RelativeLayout, because bind casts it twice.
 */
package com.fenleza.cariee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenleza.cariee.R;

public final class StatsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioLevel;

  @NonNull
  public final TableRow audioLevelRow;

  @NonNull
  public final TextView bytes;

  @NonNull
  public final TextView bytesTitle;

  @NonNull
  public final TextView codec;

  @NonNull
  public final TextView dimensions;

  @NonNull
  public final TableRow dimensionsRow;

  @NonNull
  public final TextView framerate;

  @NonNull
  public final TableRow framerateRow;

  /**
   * Typed as plain View, so the item_line lookup accepts any view class and can only fail by being
   * absent.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView jitter;

  @NonNull
  public final TableRow jitterRow;

  @NonNull
  public final TextView packetsLost;

  @NonNull
  public final TextView rtt;

  @NonNull
  public final TableRow rttRow;

  @NonNull
  public final TextView statsCodecTitle;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final TextView trackName;

  @NonNull
  public final TextView trackSid;

  private StatsViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView audioLevel,
      @NonNull TableRow audioLevelRow, @NonNull TextView bytes, @NonNull TextView bytesTitle,
      @NonNull TextView codec, @NonNull TextView dimensions, @NonNull TableRow dimensionsRow,
      @NonNull TextView framerate, @NonNull TableRow framerateRow, @NonNull View itemLine,
      @NonNull TextView jitter, @NonNull TableRow jitterRow, @NonNull TextView packetsLost,
      @NonNull TextView rtt, @NonNull TableRow rttRow, @NonNull TextView statsCodecTitle,
      @NonNull RelativeLayout statsLayout, @NonNull TextView trackName, @NonNull TextView trackSid) {
    this.rootView = rootView;
    this.audioLevel = audioLevel;
    this.audioLevelRow = audioLevelRow;
    this.bytes = bytes;
    this.bytesTitle = bytesTitle;
    this.codec = codec;
    this.dimensions = dimensions;
    this.dimensionsRow = dimensionsRow;
    this.framerate = framerate;
    this.framerateRow = framerateRow;
    this.itemLine = itemLine;
    this.jitter = jitter;
    this.jitterRow = jitterRow;
    this.packetsLost = packetsLost;
    this.rtt = rtt;
    this.rttRow = rttRow;
    this.statsCodecTitle = statsCodecTitle;
    this.statsLayout = statsLayout;
    this.trackName = trackName;
    this.trackSid = trackSid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the RelativeLayout root that bind casts; an
    // attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.stats_view, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsViewBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Eighteen lookups follow, each ending the block on null, so the throw reports the earliest
    // missing view in this order. For example, a layout missing both jitter_row and track_sid
    // reports jitter_row.
    missingId: {
      id = R.id.audio_level;
      TextView audioLevel = rootView.findViewById(R.id.audio_level);
      if (audioLevel == null) {
        break missingId;
      }

      id = R.id.audio_level_row;
      TableRow audioLevelRow = rootView.findViewById(R.id.audio_level_row);
      if (audioLevelRow == null) {
        break missingId;
      }

      id = R.id.bytes;
      TextView bytes = rootView.findViewById(R.id.bytes);
      if (bytes == null) {
        break missingId;
      }

      id = R.id.bytes_title;
      TextView bytesTitle = rootView.findViewById(R.id.bytes_title);
      if (bytesTitle == null) {
        break missingId;
      }

      id = R.id.codec;
      TextView codec = rootView.findViewById(R.id.codec);
      if (codec == null) {
        break missingId;
      }

      id = R.id.dimensions;
      TextView dimensions = rootView.findViewById(R.id.dimensions);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.dimensions_row;
      TableRow dimensionsRow = rootView.findViewById(R.id.dimensions_row);
      if (dimensionsRow == null) {
        break missingId;
      }

      id = R.id.framerate;
      TextView framerate = rootView.findViewById(R.id.framerate);
      if (framerate == null) {
        break missingId;
      }

      id = R.id.framerate_row;
      TableRow framerateRow = rootView.findViewById(R.id.framerate_row);
      if (framerateRow == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(R.id.item_line);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.jitter;
      TextView jitter = rootView.findViewById(R.id.jitter);
      if (jitter == null) {
        break missingId;
      }

      id = R.id.jitter_row;
      TableRow jitterRow = rootView.findViewById(R.id.jitter_row);
      if (jitterRow == null) {
        break missingId;
      }

      id = R.id.packets_lost;
      TextView packetsLost = rootView.findViewById(R.id.packets_lost);
      if (packetsLost == null) {
        break missingId;
      }

      id = R.id.rtt;
      TextView rtt = rootView.findViewById(R.id.rtt);
      if (rtt == null) {
        break missingId;
      }

      id = R.id.rtt_row;
      TableRow rttRow = rootView.findViewById(R.id.rtt_row);
      if (rttRow == null) {
        break missingId;
      }

      id = R.id.stats_codec_title;
      TextView statsCodecTitle = rootView.findViewById(R.id.stats_codec_title);
      if (statsCodecTitle == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so no null check is needed. Because id is
      // not touched here, a later failure still reports the id of the lookup that failed.
      RelativeLayout statsLayout = (RelativeLayout) rootView;

      // This and the following lookup run after statsLayout, so their failures are reported only
      // once every earlier view has been found.
      id = R.id.track_name;
      TextView trackName = rootView.findViewById(R.id.track_name);
      if (trackName == null) {
        break missingId;
      }

      id = R.id.track_sid;
      TextView trackSid = rootView.findViewById(R.id.track_sid);
      if (trackSid == null) {
        break missingId;
      }

      // Casts rootView again for the root field; a non-RelativeLayout would already have failed at
      // the statsLayout cast above.
      return new StatsViewBinding((RelativeLayout) rootView, audioLevel, audioLevelRow, bytes,
          bytesTitle, codec, dimensions, dimensionsRow, framerate, framerateRow, itemLine, jitter,
          jitterRow, packetsLost, rtt, rttRow, statsCodecTitle, statsLayout, trackName, trackSid);
    }
    // Looks up the resource name of the stored id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
