// Stand-in for JMessage's enums.MessageDirect: whether the owner of the conversation sent or received the message.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
