// Stand-in for JMRTC's cn.jiguang.jmrtc.api.JMSignalingMessage: only its call media type is used.
package cn.jiguang.jmrtc.api;

public class JMSignalingMessage {

    public enum MediaType {
        AUDIO, VIDEO
    }

    private JMSignalingMessage() {
    }
}
