// Stand-in for JMRTC's cn.jiguang.jmrtc.api.JMRtcClient, not served by any registry: runs the call states of one call at a time, with no media.
package cn.jiguang.jmrtc.api;

import android.content.Context;
import android.view.SurfaceView;

import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.StandInServer;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Calls between the logged-in JMessage user and a peer. The peer's side is played by
 * StandInServer.callFrom / answerCall / hangupCall (for tests and the start). Results and
 * listener events come at once on the calling thread. Video calls hand out SurfaceViews that
 * show nothing; audio calls hand out none.
 */
public class JMRtcClient {
    /** Result code of every refused request; the message says why. */
    public static final int ERROR = 7100001;

    public enum DisconnectReason {
        hangup, refuse, cancel
    }

    private static final JMRtcClient INSTANCE = new JMRtcClient();

    private JMRtcListener listener;
    private boolean ready;
    private JMRtcSession session;

    private JMRtcClient() {
    }

    public static JMRtcClient getInstance() {
        return INSTANCE;
    }

    public void initEngine(JMRtcListener listener) {
        this.listener = listener;
        ready = true;
        listener.onEngineInitComplete(0, "Success");
    }

    /** Makes a released engine usable again, with the listener given to initEngine. */
    public void reinitEngine() {
        if (listener != null) {
            ready = true;
            listener.onEngineInitComplete(0, "Success");
        }
    }

    /** Drops any call without events; initEngine or reinitEngine is needed before the next call. */
    public void releaseEngine() {
        session = null;
        ready = false;
    }

    /** No effect: the stand-in carries no media. */
    public void enableAudio(boolean enable) {
    }

    /** No effect: the stand-in carries no media. */
    public void enableVideo(boolean enable) {
    }

    /** No effect: the stand-in carries no media. */
    public void enableSpeakerphone(boolean enable) {
    }

    /** No effect: the stand-in carries no media. */
    public void switchCamera() {
    }

    /** Calls the first user of the list; on success the listener gets onCallOutgoing and the call rings until the peer answers. */
    public void call(List<UserInfo> users, JMSignalingMessage.MediaType mediaType, BasicCallback callback) {
        UserInfo me = JMessageClient.getMyInfo();
        String refusal = !ready ? "engine not initialized"
                : me == null ? "user not logged in"
                : users == null || users.isEmpty() || mediaType == null ? "invalid parameter"
                : session != null ? "already in a call" : null;
        if (refusal != null) {
            callback.gotResult(ERROR, refusal);
            return;
        }
        session = new JMRtcSession(me, users.subList(0, 1), mediaType, true);
        callback.gotResult(0, "Success");
        listener.onCallOutgoing(session);
    }

    /** Accepts the ringing incoming call: onCallConnected, then onCallMemberJoin for the caller. */
    public void accept(BasicCallback callback) {
        if (!incomingRinging(callback)) {
            return;
        }
        session.connected = true;
        callback.gotResult(0, "Success");
        connected();
    }

    /** Refuses the ringing incoming call: onCallDisconnected(refuse). */
    public void refuse(BasicCallback callback) {
        if (!incomingRinging(callback)) {
            return;
        }
        session = null;
        callback.gotResult(0, "Success");
        listener.onCallDisconnected(DisconnectReason.refuse);
    }

    /** Ends the current call: onCallDisconnected(hangup), or (cancel) for a call not yet answered. */
    public void hangup(BasicCallback callback) {
        if (session == null) {
            callback.gotResult(ERROR, "no call");
            return;
        }
        DisconnectReason reason = session.connected ? DisconnectReason.hangup : DisconnectReason.cancel;
        session = null;
        callback.gotResult(0, "Success");
        listener.onCallDisconnected(reason);
    }

    // Stand-in side door: the peer's actions, reached through StandInServer (tests and the start).

    /** The peer calls the logged-in user: onCallInviteReceived. */
    public void remoteInvite(UserInfo caller, JMSignalingMessage.MediaType mediaType) {
        UserInfo me = JMessageClient.getMyInfo();
        if (!ready || me == null || session != null) {
            throw new IllegalStateException("cannot take a call: engine not initialized, nobody logged in, or already in a call");
        }
        session = new JMRtcSession(caller, Collections.singletonList(me), mediaType, false);
        listener.onCallInviteReceived(session);
    }

    /** The peer answers the ringing outgoing call: connected, or refused (onCallMemberOffline and onCallDisconnected). */
    public void remoteAnswer(boolean accept) {
        if (session == null || !session.outgoing || session.connected) {
            throw new IllegalStateException("no outgoing call is ringing");
        }
        if (accept) {
            session.connected = true;
            connected();
        } else {
            UserInfo peer = session.peer();
            session = null;
            listener.onCallMemberOffline(peer, DisconnectReason.refuse);
            listener.onCallDisconnected(DisconnectReason.refuse);
        }
    }

    /** The peer hangs up: onCallMemberOffline (when connected) and onCallDisconnected. */
    public void remoteHangup() {
        if (session == null) {
            throw new IllegalStateException("no call");
        }
        UserInfo peer = session.peer();
        boolean wasConnected = session.connected;
        session = null;
        if (wasConnected) {
            listener.onCallMemberOffline(peer, DisconnectReason.hangup);
        }
        listener.onCallDisconnected(wasConnected ? DisconnectReason.hangup : DisconnectReason.cancel);
    }

    private boolean incomingRinging(BasicCallback callback) {
        if (session == null || session.outgoing || session.connected) {
            callback.gotResult(ERROR, "no ringing call");
            return false;
        }
        return true;
    }

    private void connected() {
        listener.onCallConnected(session, surface());
        listener.onCallMemberJoin(session.peer(), surface());
    }

    private SurfaceView surface() {
        Context context = StandInServer.appContext();
        return session.getMediaType() == JMSignalingMessage.MediaType.VIDEO && context != null
                ? new SurfaceView(context) : null;
    }
}
