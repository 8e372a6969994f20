// Stand-in for JMRTC's cn.jiguang.jmrtc.api.JMRtcListener: call events, each a no-op unless overridden.
package cn.jiguang.jmrtc.api;

import android.view.SurfaceView;

import cn.jpush.im.android.api.model.UserInfo;

public class JMRtcListener {

    public void onEngineInitComplete(int errorCode, String reason) {
    }

    public void onPermissionNotGranted(String[] notGrantedPermissions) {
    }

    public void onCallInviteReceived(JMRtcSession session) {
    }

    public void onCallOutgoing(JMRtcSession session) {
    }

    public void onCallConnected(JMRtcSession session, SurfaceView localSurfaceView) {
    }

    public void onCallMemberJoin(UserInfo userInfo, SurfaceView remoteSurfaceView) {
    }

    public void onCallMemberOffline(UserInfo userInfo, JMRtcClient.DisconnectReason reason) {
    }

    public void onCallDisconnected(JMRtcClient.DisconnectReason reason) {
    }

    public void onCallError(int errorCode, String reason) {
    }
}
