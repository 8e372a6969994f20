// Stand-in for the JMessage IM server (no such class in the SDK): users, conversations and messages in memory, plus the helpers for tests and the start.
package cn.jpush.im.android.api.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jiguang.jmrtc.api.JMRtcClient;
import cn.jiguang.jmrtc.api.JMSignalingMessage;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

/**
 * The in-memory server behind JMessageClient. One process holds every user: the one logged in
 * through JMessageClient (the counsellor) and the peers it chats with (visitors), who are created
 * the first time their username is used. Each user has one conversation per peer. Sending puts
 * a copy of the message into the peer's conversation; events reach the receivers registered
 * through JMessageClient.registerEventReceiver when they concern the logged-in user.
 * <p>
 * Callbacks are answered at once, on the calling thread. Result codes: 0 is success; the other
 * codes below are the stand-in's own.
 */
public final class StandInServer {
    public static final int SUCCESS = 0;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int INVALID_PARAMETER = 871301;
    public static final int NOT_ALLOWED = 871302;
    public static final int RETRACT_TIME_OUT = 855001;
    public static final int USER_NOT_EXIST = 801003;
    public static final int WRONG_PASSWORD = 801004;
    public static final int USER_EXISTS = 898001;
    public static final int FILE_NOT_FOUND = 871310;

    static final Object LOCK = new Object();

    private static final class Account {
        final UserInfo info;
        /** Null until the user registers: peers created by use cannot log in. */
        String password;
        /** Keyed by the peer's username, in creation order. */
        final Map<String, Conversation> conversations = new LinkedHashMap<>();

        Account(String userName) {
            info = new UserInfo(userName);
            info.setNickname(SEED_NICKNAMES.get(userName));
        }
    }

    /** The nicknames the IM service holds: each user's RealName in the backend seed, as the app sets it. */
    private static final Map<String, String> SEED_NICKNAMES = new HashMap<>();

    static {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            for (JsonElement user : new Gson().fromJson(in, JsonObject.class).getAsJsonArray("users")) {
                SEED_NICKNAMES.put(user.getAsJsonObject().get("UserID").getAsString(), user.getAsJsonObject().get("RealName").getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/seed.json", e);
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static Account me;
    private static Context context;
    private static String appKey = "";
    private static int lastMessageId;
    private static long lastServerMessageId;

    private StandInServer() {
    }

    // ---------------------------------------------------------------------------------------
    // For tests and the start. Nothing in the app calls these.
    // ---------------------------------------------------------------------------------------

    /**
     * For tests and the start: a fresh process: forgets every user, conversation, message,
     * receiver and call, the login and JMessageClient.init. The state is static, so call it
     * first thing in a test's @Before (after Robolectric created the App).
     */
    public static void reset() {
        synchronized (LOCK) {
            accounts.clear();
            receivers.clear();
            me = null;
            context = null;
            appKey = "";
        }
        JMRtcClient.getInstance().releaseEngine();
    }

    /** For tests and the start: whether JMessageClient.init has run since the last reset. */
    public static boolean isInitialized() {
        synchronized (LOCK) {
            return context != null;
        }
    }

    /**
     * For tests and the start: user fromUsername (created if unknown) sends content to the
     * logged-in user, exactly as a send from the app travels the other way. The logged-in user's
     * conversation with fromUsername gets the message (unread count +1) and every registered
     * receiver gets a MessageEvent. Returns the sender's copy (e.g. to retract it through
     * conversationOf(fromUsername, me).retractMessage).
     */
    public static Message deliverFrom(String fromUsername, MessageContent content) {
        Conversation conversation;
        synchronized (LOCK) {
            if (me == null) {
                throw new IllegalStateException("no user is logged in to JMessageClient");
            }
            conversation = conversation(account(fromUsername), me.info.getUserName());
        }
        Message message = conversation.createSendMessage(content);
        send(message);
        return message;
    }

    /**
     * For tests and the start: the conversation that user owner keeps with peer (both created if
     * unknown), to act as that user, e.g. to read the messages the app sent
     * (getAllMessage(), then setHaveRead) or to set the visitor's nickname
     * (((UserInfo) conversationOf(me, visitor).getTargetInfo()).setNickname(..)).
     */
    public static Conversation conversationOf(String owner, String peer) {
        synchronized (LOCK) {
            return conversation(account(owner), peer);
        }
    }

    /** For tests and the start: user fromUsername (created if unknown) calls the logged-in user; the app's JMRtcListener gets onCallInviteReceived. */
    public static void callFrom(String fromUsername, JMSignalingMessage.MediaType mediaType) {
        UserInfo caller;
        synchronized (LOCK) {
            caller = account(fromUsername).info;
        }
        JMRtcClient.getInstance().remoteInvite(caller, mediaType);
    }

    /** For tests and the start: the peer the app called answers (accept) or refuses. */
    public static void answerCall(boolean accept) {
        JMRtcClient.getInstance().remoteAnswer(accept);
    }

    /** For tests and the start: the peer hangs up the current call. */
    public static void hangupCall() {
        JMRtcClient.getInstance().remoteHangup();
    }

    // ---------------------------------------------------------------------------------------
    // Requests of the client: JMessageClient and the JMRTC stand-in call these.
    // ---------------------------------------------------------------------------------------

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String key = "";
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("JPUSH_APPKEY") != null) {
                key = info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no meta-data: the app key stays empty
        }
        synchronized (LOCK) {
            StandInServer.context = app;
            appKey = key;
        }
    }

    /** The application context given to init, or null. */
    public static Context appContext() {
        synchronized (LOCK) {
            return context;
        }
    }

    public static void register(String username, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            Account account = isEmpty(username) ? null : accounts.get(username);
            if (isEmpty(username) || isEmpty(password)) {
                code = INVALID_PARAMETER;
            } else if (account != null && account.password != null) {
                code = USER_EXISTS;
            } else {
                account(username).password = password;
                code = SUCCESS;
            }
        }
        reply(callback, code);
    }

    public static void login(String username, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            Account account = username == null ? null : accounts.get(username);
            if (account == null || account.password == null) {
                code = USER_NOT_EXIST;
            } else if (!account.password.equals(password)) {
                code = WRONG_PASSWORD;
            } else {
                me = account;
                    code = SUCCESS;
            }
        }
        reply(callback, code);
    }

    public static void logout() {
        synchronized (LOCK) {
            me = null;
        }
    }

    /** A copy of the logged-in user's info, or null. */
    public static UserInfo myInfo() {
        synchronized (LOCK) {
            return me == null ? null : me.info.copy();
        }
    }

    public static void updatePassword(String oldPassword, String newPassword, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (me == null) {
                code = NOT_LOGGED_IN;
            } else if (!me.password.equals(oldPassword)) {
                code = WRONG_PASSWORD;
            } else if (isEmpty(newPassword)) {
                code = INVALID_PARAMETER;
            } else {
                me.password = newPassword;
                code = SUCCESS;
            }
        }
        reply(callback, code);
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (me == null) {
                code = NOT_LOGGED_IN;
            } else if (field == null || info == null) {
                code = INVALID_PARAMETER;
            } else {
                // Whatever field names, only the nickname is taken from info; the SDK updates the
                // field named.
                me.info.setNickname(info.getNickname());
                code = SUCCESS;
            }
        }
        reply(callback, code);
    }

    public static void updateAvatar(File avatar, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (me == null) {
                code = NOT_LOGGED_IN;
            } else if (avatar == null || !avatar.isFile()) {
                code = FILE_NOT_FOUND;
            } else {
                me.info.avatarFile = avatar;
                code = SUCCESS;
            }
        }
        reply(callback, code);
    }

    public static void userInfo(String username, GetUserInfoCallback callback) {
        UserInfo info;
        synchronized (LOCK) {
            Account account = username == null ? null : accounts.get(username);
            info = account == null ? null : account.info.copy();
        }
        int code = info == null ? USER_NOT_EXIST : SUCCESS;
        callback.gotResult(code, describe(code), info);
    }

    /** The logged-in user's conversations, latest message first (those without messages last); null when nobody is logged in. */
    public static List<Conversation> conversationList() {
        synchronized (LOCK) {
            if (me == null) {
                return null;
            }
            List<Conversation> list = new ArrayList<>(me.conversations.values());
            Collections.sort(list, (a, b) -> Long.compare(latestTime(b), latestTime(a)));
            return list;
        }
    }

    /** The logged-in user's conversation with username, or null. */
    public static Conversation singleConversation(String username) {
        synchronized (LOCK) {
            return me == null ? null : me.conversations.get(username);
        }
    }

    static Conversation openConversation(String username) {
        synchronized (LOCK) {
            return me == null || isEmpty(username) ? null : conversation(me, username);
        }
    }

    /** Sends a message the logged-in user created (Conversation.createSendMessage); a failed one may be sent again. */
    public static void sendMessage(Message message) {
        int code;
        synchronized (LOCK) {
            if (me == null || message.conversation.owner != me.info) {
                code = NOT_LOGGED_IN;
            } else if (message.status != MessageStatus.created && message.status != MessageStatus.send_fail) {
                code = NOT_ALLOWED;
            } else {
                code = SUCCESS;
            }
            if (code != SUCCESS && message.status == MessageStatus.created) {
                message.status = MessageStatus.send_fail;
            }
        }
        if (code == SUCCESS) {
            // Unlike the SDK, the message never shows send_going: send completes it at once.
            send(message);
        } else {
            reply(message.onSendComplete, code);
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    // ---------------------------------------------------------------------------------------
    // Inside the stand-in.
    // ---------------------------------------------------------------------------------------

    static String appKey() {
        synchronized (LOCK) {
            return appKey;
        }
    }

    static int nextMessageId() {
        synchronized (LOCK) {
            return ++lastMessageId;
        }
    }

    /** The text sent with a result code (public for the content classes). */
    public static String describe(int code) {
        switch (code) {
            case SUCCESS: return "Success";
            case NOT_LOGGED_IN: return "user not logged in, or the message is not the logged-in user's";
            case INVALID_PARAMETER: return "invalid parameter";
            case NOT_ALLOWED: return "not allowed on this message";
            case RETRACT_TIME_OUT: return "message sent too long ago to retract";
            case USER_NOT_EXIST: return "user not exist";
            case WRONG_PASSWORD: return "invalid password";
            case USER_EXISTS: return "user exist";
            case FILE_NOT_FOUND: return "file not found";
            default: return "error " + code;
        }
    }

    static void reply(BasicCallback callback, int code) {
        if (callback != null) {
            callback.gotResult(code, describe(code));
        }
    }

    private static Account account(String username) {
        if (isEmpty(username)) {
            throw new IllegalArgumentException("empty username");
        }
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account(username);
            accounts.put(username, account);
        }
        return account;
    }

    private static Conversation conversation(Account owner, String peer) {
        Conversation conversation = owner.conversations.get(peer);
        if (conversation == null) {
            conversation = new Conversation(owner.info, account(peer).info);
            owner.conversations.put(peer, conversation);
        }
        return conversation;
    }

    private static long latestTime(Conversation conversation) {
        return conversation.messages.isEmpty() ? Long.MIN_VALUE
                : conversation.messages.get(conversation.messages.size() - 1).createTime;
    }

    /** Puts a copy into the receiver's conversation, completes the send and tells the receiver. */
    private static void send(Message message) {
        Message received;
        synchronized (LOCK) {
            Conversation back = conversation(account(message.conversation.peer.getUserName()), message.getFromUser().getUserName());
            received = new Message(back, message.getFromUser(), MessageDirect.receive, message.content, MessageStatus.receive_success);
            long now = System.currentTimeMillis();
            message.createTime = now;
            received.createTime = now;
            message.serverMessageId = ++lastServerMessageId;
            received.serverMessageId = message.serverMessageId;
            message.counterpart = received;
            received.counterpart = message;
            message.unreceiptCnt = 1;
            message.status = MessageStatus.send_success;
            back.messages.add(received);
            back.unreadCount++;
        }
        reply(message.onSendComplete, SUCCESS);
        dispatch(received.conversation.owner, new MessageEvent(received));
    }

    /**
     * Hands event to the registered receivers when it concerns the logged-in user: each public
     * onEvent(T) whose parameter accepts it runs now, each onEventMainThread(T) is posted to the
     * main looper.
     */
    static void dispatch(UserInfo to, final Object event) {
        synchronized (LOCK) {
            if (me == null || me.info != to) {
                return;
            }
        }
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1 || !parameters[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    invoke(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    new Handler(Looper.getMainLooper()).post(() -> invoke(method, receiver, event));
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
