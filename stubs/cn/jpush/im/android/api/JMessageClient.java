// Stand-in for JMessage's cn.jpush.im.android.api.JMessageClient, not served by any registry: the client side of the in-memory model.StandInServer.
package cn.jpush.im.android.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.StandInServer;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * The logged-in user's view of the IM server. Callbacks are answered at once on the calling
 * thread; result code 0 is success. Events reach registered receivers through their public
 * onEvent(EventType) methods (run at once) and onEventMainThread(EventType) methods (posted to
 * the main looper): MessageEvent, MessageRetractEvent, MessageReceiptStatusChangeEvent.
 */
public class JMessageClient {

    private JMessageClient() {
    }

    /** msgRoaming has no effect: the in-memory server keeps every message anyway. */
    public static void init(Context context, boolean msgRoaming) {
        StandInServer.init(context);
    }

    /** Nothing is logged by the stand-in, so the switch has no effect. */
    public static void setDebugMode(boolean debug) {
    }

    public static void register(String username, String password, BasicCallback callback) {
        StandInServer.register(username, password, callback);
    }

    public static void login(String username, String password, BasicCallback callback) {
        StandInServer.login(username, password, callback);
    }

    public static void logout() {
        StandInServer.logout();
    }

    /** A copy of the logged-in user's info, or null when nobody is logged in. */
    public static UserInfo getMyInfo() {
        return StandInServer.myInfo();
    }

    public static void updateUserPassword(String oldPassword, String newPassword, BasicCallback callback) {
        StandInServer.updatePassword(oldPassword, newPassword, callback);
    }

    /** Stores the given field of info as the logged-in user's. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        StandInServer.updateMyInfo(field, info, callback);
    }

    /** The file itself becomes the avatar (UserInfo.getAvatarFile); nothing is uploaded. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        StandInServer.updateAvatar(avatar, callback);
    }

    public static void getUserInfo(String username, GetUserInfoCallback callback) {
        StandInServer.userInfo(username, callback);
    }

    /** Latest message first; null when nobody is logged in. */
    public static List<Conversation> getConversationList() {
        return StandInServer.conversationList();
    }

    /** The logged-in user's conversation with username, or null (Conversation.createSingleConversation makes one). */
    public static Conversation getSingleConversation(String username) {
        return StandInServer.singleConversation(username);
    }

    /**
     * Sends a message made by Conversation.createSendMessage: the peer's conversation gets it,
     * and its send-complete callback is told the result (status send_success, or send_fail).
     */
    public static void sendMessage(Message message) {
        StandInServer.sendMessage(message);
    }

    public static void registerEventReceiver(Object receiver) {
        StandInServer.registerEventReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        StandInServer.unRegisterEventReceiver(receiver);
    }

    /** No effect: entering a conversation only silences its notifications, and the stand-in shows none. */
    public static void enterSingleConversation(String username) {
    }

    /** No effect, as enterSingleConversation. */
    public static void exitConversation() {
    }
}
