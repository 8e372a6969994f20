// Stand-in for JMRTC's cn.jiguang.jmrtc.api.JMRtcSession: one two-party call.
package cn.jiguang.jmrtc.api;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.model.UserInfo;

public class JMRtcSession {
    final UserInfo inviter;
    final List<UserInfo> invited;
    private final JMSignalingMessage.MediaType mediaType;
    /** True when the logged-in user started the call. */
    final boolean outgoing;
    boolean connected;

    JMRtcSession(UserInfo inviter, List<UserInfo> invited, JMSignalingMessage.MediaType mediaType, boolean outgoing) {
        this.inviter = inviter;
        this.invited = new ArrayList<>(invited);
        this.mediaType = mediaType;
        this.outgoing = outgoing;
    }

    public void getInviterUserInfo(RequestCallback<UserInfo> callback) {
        callback.gotResult(0, "Success", inviter);
    }

    public JMSignalingMessage.MediaType getMediaType() {
        return mediaType;
    }

    /** The other party of the call. */
    UserInfo peer() {
        return outgoing ? invited.get(0) : inviter;
    }
}
