// Stand-in for Twilio's video cloud and for the device's camera, microphone and video renderer, for
// the Robolectric tests (stubs/; compiled with the tests only). The real SDK reaches the cloud and the
// devices through its native media engine, which can't load on a JVM. These shadows replace the SDK
// calls the room code makes (connect, local tracks, data track, disconnect, the renderer's GL set-up);
// the rest of the SDK's Java code runs as it is. A test lists them in @Config(shadows = ...) with
// instrumentedPackages = "com.twilio.video", and plays the other side of a room through ShadowRoom:
// participants join and send chat lines, and what the app sends is recorded.
package twiliostub;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import static org.robolectric.util.ReflectionHelpers.callConstructor;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TrackPriority;
import com.twilio.video.Video;
import com.twilio.video.VideoFormat;
import com.twilio.video.VideoTextureView;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

public final class TwilioCloud {
  /** How long the cloud takes to answer a connect, in the looper's time. */
  public static final long CONNECT_DELAY_MS = 200;

  /** The rooms the app connected to, by name. */
  public static final Map<String, ShadowRoom> rooms = new LinkedHashMap<>();

  private TwilioCloud() {}

  private static String sid(String prefix) {
    return prefix + UUID.randomUUID().toString().replace("-", "");
  }

  @Implements(Video.class)
  public static class ShadowVideo {
    @Implementation
    @SuppressWarnings("unchecked")
    protected static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
      String name = callInstanceMethod(options, "getRoomName");
      Room room = callConstructor(Room.class, from(Context.class, context), from(String.class, name),
          from(Handler.class, new Handler(Looper.getMainLooper())), from(Room.Listener.class, listener));
      ShadowRoom shadow = Shadow.extract(room);
      shadow.accessToken = callInstanceMethod(options, "getAccessToken");
      for (LocalDataTrack track : (List<LocalDataTrack>) callInstanceMethod(options, "getDataTracks")) {
        ((ShadowLocalDataTrack) Shadow.extract(track)).room = shadow;
      }
      rooms.put(name, shadow);
      shadow.handler.postDelayed(() -> {
        shadow.state = Room.State.CONNECTED;
        listener.onConnected(room);
      }, CONNECT_DELAY_MS);
      return room;
    }
  }

  @Implements(Room.class)
  public static class ShadowRoom {
    @RealObject Room realRoom;
    private String name;
    private final String sid = sid("RM");
    private Handler handler;
    private Room.Listener listener;
    private Room.State state = Room.State.CONNECTING;
    private final Map<String, RemoteParticipant> participants = new LinkedHashMap<>();
    private final Map<String, RemoteDataTrack> dataTracks = new LinkedHashMap<>();
    /** The token the app connected with. */
    public String accessToken;
    /** The chat lines the app sent on its data track. */
    public final List<String> sentMessages = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context, String name, Handler handler, Room.Listener listener) {
      this.name = name;
      this.handler = handler;
      this.listener = listener;
    }

    @Implementation
    protected String getName() {
      return name;
    }

    @Implementation
    protected String getSid() {
      return sid;
    }

    @Implementation
    protected Room.State getState() {
      return state;
    }

    @Implementation
    protected boolean isRecording() {
      return false;
    }

    @Implementation
    protected List<RemoteParticipant> getRemoteParticipants() {
      return new ArrayList<>(participants.values());
    }

    @Implementation
    protected void disconnect() {
      if (state == Room.State.DISCONNECTED) return;
      state = Room.State.DISCONNECTED;
      handler.post(() -> listener.onDisconnected(realRoom, null));
    }

    /** Someone joins the room with a chat (data) track, which the app subscribes to. */
    public void join(String identity) {
      RemoteParticipant participant = callConstructor(RemoteParticipant.class,
          from(String.class, identity), from(String.class, sid("PA")), from(List.class, new ArrayList<>()),
          from(List.class, new ArrayList<>()), from(List.class, new ArrayList<>()),
          from(Handler.class, handler), from(long.class, 0L));
      String trackSid = sid("MT");
      RemoteDataTrack track = callConstructor(RemoteDataTrack.class, from(boolean.class, true),
          from(boolean.class, true), from(boolean.class, true), from(int.class, -1), from(int.class, -1),
          from(String.class, trackSid), from(String.class, "chat"), from(long.class, 0L));
      RemoteDataTrackPublication publication = callConstructor(RemoteDataTrackPublication.class,
          from(boolean.class, true), from(boolean.class, true), from(String.class, trackSid),
          from(String.class, "chat"), from(TrackPriority.class, TrackPriority.STANDARD));
      participants.put(identity, participant);
      dataTracks.put(identity, track);
      handler.post(() -> {
        listener.onParticipantConnected(realRoom, participant);
        AtomicReference<RemoteParticipant.Listener> participantListener = getField(participant, "listenerReference");
        participantListener.get().onDataTrackSubscribed(participant, publication, track);
      });
    }

    /** A chat line from a participant who joined. */
    public void say(String identity, String message) {
      RemoteDataTrack track = dataTracks.get(identity);
      handler.post(() -> ((RemoteDataTrack.Listener) getField(track, "listener")).onMessage(track, message));
    }
  }

  /** The microphone. */
  @Implements(LocalAudioTrack.class)
  public static class ShadowLocalAudioTrack {
    private boolean enabled;
    private boolean released;

    @Implementation
    protected static LocalAudioTrack create(Context context, boolean enabled) {
      return callConstructor(LocalAudioTrack.class, from(long.class, 1L), from(String.class, sid("MT")),
          from(String.class, "microphone"), from(boolean.class, enabled), from(Context.class, context));
    }

    @Implementation
    protected void __constructor__(long handle, String hash, String name, boolean enabled, Context context) {
      this.enabled = enabled;
    }

    @Implementation
    protected boolean isEnabled() {
      return enabled;
    }

    @Implementation
    protected void enable(boolean enabled) {
      this.enabled = enabled;
    }

    @Implementation
    protected void release() {
      released = true;
    }

    @Implementation
    protected boolean isReleased() {
      return released;
    }
  }

  /** The camera; its frames go to the sinks (renderers) added to it. */
  @Implements(LocalVideoTrack.class)
  public static class ShadowLocalVideoTrack {
    private boolean enabled;
    private boolean released;
    public final List<tvi.webrtc.VideoSink> sinks = new ArrayList<>();

    @Implementation
    protected static LocalVideoTrack create(Context context, boolean enabled, tvi.webrtc.VideoCapturer capturer) {
      return callConstructor(LocalVideoTrack.class, from(long.class, 1L), from(boolean.class, enabled),
          from(tvi.webrtc.VideoCapturer.class, capturer), from(VideoFormat.class, null),
          from(tvi.webrtc.VideoTrack.class, null), from(String.class, sid("MT")), from(String.class, "camera"),
          from(Context.class, context), from(tvi.webrtc.SurfaceTextureHelper.class, null),
          from(tvi.webrtc.VideoSource.class, null));
    }

    @Implementation
    protected void __constructor__(long handle, boolean enabled, tvi.webrtc.VideoCapturer capturer, VideoFormat format,
        tvi.webrtc.VideoTrack webRtcTrack, String hash, String name, Context context,
        tvi.webrtc.SurfaceTextureHelper helper, tvi.webrtc.VideoSource source) {
      this.enabled = enabled;
    }

    @Implementation
    protected boolean isEnabled() {
      return enabled;
    }

    @Implementation
    protected void enable(boolean enabled) {
      this.enabled = enabled;
    }

    @Implementation
    protected void addSink(tvi.webrtc.VideoSink sink) {
      sinks.add(sink);
    }

    @Implementation
    protected void removeSink(tvi.webrtc.VideoSink sink) {
      sinks.remove(sink);
    }

    @Implementation
    protected void release() {
      released = true;
    }

    @Implementation
    protected boolean isReleased() {
      return released;
    }
  }

  /** The app's chat track; what it sends reaches the room it connected with. */
  @Implements(LocalDataTrack.class)
  public static class ShadowLocalDataTrack {
    private ShadowRoom room;
    private boolean released;

    @Implementation
    protected static LocalDataTrack create(Context context) {
      return callConstructor(LocalDataTrack.class, from(long.class, 1L), from(boolean.class, true),
          from(boolean.class, true), from(boolean.class, true), from(int.class, -1), from(int.class, -1),
          from(String.class, sid("MT")), from(String.class, "chat"), from(Context.class, context));
    }

    @Implementation
    protected void __constructor__(long handle, boolean enabled, boolean ordered, boolean reliable,
        int maxPacketLifeTime, int maxRetransmits, String hash, String name, Context context) {}

    @Implementation
    protected void send(String message) {
      if (room != null && room.state == Room.State.CONNECTED) room.sentMessages.add(message);
    }

    @Implementation
    protected void release() {
      released = true;
    }

    @Implementation
    protected boolean isReleased() {
      return released;
    }
  }

  /** The renderer: no GL context on a JVM, so it is not set up when attached. */
  @Implements(VideoTextureView.class)
  public static class ShadowVideoTextureView extends org.robolectric.shadows.ShadowView {
    @Implementation
    protected void onAttachedToWindow() {}

    @Implementation
    protected void onDetachedFromWindow() {}
  }
}
