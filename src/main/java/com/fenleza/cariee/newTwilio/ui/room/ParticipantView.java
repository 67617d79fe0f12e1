/*
 * A FrameLayout that shows one participant either as a video surface with a name label or as a
 * placeholder image with the name, switching between the two by state. initParams copies XML
 * attributes into the identity, state, mirror and scaleType fields but touches no child view. The
 * child view fields must be assigned before setIdentity, setState, setMirror or setScaleType run,
 * since those dereference the views without null checks. setMuted and setPinned check for null
 * first, so layouts without those icons still work.
 */
package com.fenleza.cariee.newTwilio.ui.room;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenleza.cariee.R;
import com.twilio.video.VideoScaleType;
import com.twilio.video.VideoTextureView;
import com.twilio.video.VideoTrack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ParticipantView extends FrameLayout {
    /**
     * The scale type is kept as an int ordinal of this enum, so scaleType always indexes into
     * VideoScaleType.values().
     */
    private static final VideoScaleType DEFAULT_VIDEO_SCALE_TYPE = VideoScaleType.ASPECT_FIT;
    String identity = "";
    int state = State.NO_VIDEO;
    boolean mirror = false;
    VideoTrack videoTrack;
    int scaleType = DEFAULT_VIDEO_SCALE_TYPE.ordinal();

    /**
     * SOURCE retention means State only guides annotated int parameters at compile time; at
     * runtime setState accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        int VIDEO = 0;
        int NO_VIDEO = 1;
        int SELECTED = 2;
        int SWITCHED_OFF = 3;
    }

    public ParticipantView(Context context) {
        super(context);
        initParams(context, null);
    }

    public ParticipantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams(context, attrs);
    }

    public ParticipantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    ParticipantView(
            Context context, AttributeSet attrs, int defStyleAttrs, int defStyleResource) {
        super(context, attrs, defStyleAttrs, defStyleResource);
        initParams(context, attrs);
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        videoIdentity.setText(identity);
        selectedIdentity.setText(identity);
    }

    public void setState(@ParticipantView.State int state) {
        this.state = state;
        // VIDEO and SWITCHED_OFF share the video layout, and NO_VIDEO and SELECTED share the
        // placeholder layout. For example, setState(3) still shows videoView. Any other int
        // matches no case, so it is stored but leaves every visibility as it was.
        switch (state) {
            case State.VIDEO:
            case State.SWITCHED_OFF:
                videoState();
                break;
            case State.NO_VIDEO:
            case State.SELECTED:
                videoLayout.setVisibility(GONE);
                videoIdentity.setVisibility(GONE);
                videoView.setVisibility(GONE);
                selectedLayout.setVisibility(VISIBLE);
                stubImage.setVisibility(VISIBLE);
                selectedIdentity.setVisibility(VISIBLE);
                break;
        }
    }

    private void videoState() {
        selectedLayout.setVisibility(GONE);
        stubImage.setVisibility(GONE);
        selectedIdentity.setVisibility(GONE);
        videoLayout.setVisibility(VISIBLE);
        // The picture-in-picture flag is read only when videoState runs, so a label already shown
        // stays visible after the mode changes until setState is called again.
        if(!RoomActivity.Companion.getInPictureInPictureMode())
            videoIdentity.setVisibility(VISIBLE);
        else
            videoIdentity.setVisibility(GONE);
        videoView.setVisibility(VISIBLE);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        videoView.setMirror(mirror);
    }

    void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        // A scaleType outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException here,
        // after the field has already been overwritten.
        videoView.setVideoScaleType(VideoScaleType.values()[this.scaleType]);
    }

    public void setMuted(boolean muted) {
        if (audioToggle != null)
            audioToggle.setVisibility(muted ? VISIBLE : GONE);
    }

    public void setPinned(boolean pinned) {
        if (pinImage != null)
            pinImage.setVisibility(pinned ? VISIBLE : GONE);
    }

    /**
     * Returns the video renderer view.
     *
     * @return VideoTextureView
     */
    public VideoTextureView getVideoTextureView() {
        return videoView;
    }

    TextView videoIdentity;
    ConstraintLayout videoLayout;
    TextView selectedIdentity;
    RelativeLayout selectedLayout;
    VideoTextureView videoView;
    ImageView stubImage;
    ImageView pinImage;
    ImageView audioToggle;
    ImageView networkQualityLevelImg;

    /**
     * With null attrs, as from the one-argument constructor, the field initialisers stay in force:
     * empty identity, NO_VIDEO, no mirroring and ASPECT_FIT.
     */
    void initParams(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typed = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.ParticipantView, 0, 0);
            // Attributes are read by index into R.styleable.ParticipantView. -1 marks an unset
            // identity resource, which leaves identity as an empty string.
            int identityRes = typed.getResourceId(0, -1);
            this.identity = identityRes != -1 ? context.getString(identityRes) : "";
            this.state = typed.getInt(3, State.NO_VIDEO);
            this.mirror = typed.getBoolean(1, false);
            this.scaleType = typed.getInt(4, DEFAULT_VIDEO_SCALE_TYPE.ordinal());
            // recycle hands the TypedArray back to the framework, so every read has to come before
            // it.
            typed.recycle();
        }
    }

}
