// Stand-in for JMessage's model.Conversation: one user's single chat with a peer, kept in memory by StandInServer.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.api.BasicCallback;

public class Conversation {
    /** How long after sending a message can still be retracted. */
    private static final long RETRACT_WINDOW_MILLIS = 3 * 60 * 1000L;

    final UserInfo owner;
    final UserInfo peer;
    /** Oldest first. */
    final List<Message> messages = new ArrayList<>();
    int unreadCount;

    Conversation(UserInfo owner, UserInfo peer) {
        this.owner = owner;
        this.peer = peer;
    }

    /** The logged-in user's conversation with username, created when missing; null when nobody is logged in. */
    public static Conversation createSingleConversation(String username) {
        return StandInServer.openConversation(username);
    }

    /** The peer's UserInfo. */
    public Object getTargetInfo() {
        return peer;
    }

    public String getTargetId() {
        return peer.getUserName();
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public Message getLatestMessage() {
        synchronized (StandInServer.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public List<Message> getAllMessage() {
        synchronized (StandInServer.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    /** Skips the newest offset messages and returns up to limit older ones, oldest first. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        synchronized (StandInServer.LOCK) {
            int end = Math.max(0, messages.size() - Math.max(0, offset));
            int start = Math.max(0, end - Math.max(0, limit));
            return new ArrayList<>(messages.subList(start, end));
        }
    }

    /** Messages received since the last resetUnreadCount. */
    public int getUnReadMsgCnt() {
        synchronized (StandInServer.LOCK) {
            return unreadCount;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (StandInServer.LOCK) {
            unreadCount = 0;
        }
        return true;
    }

    /** A new unsent message from the owner to the peer, already listed in this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        synchronized (StandInServer.LOCK) {
            Message message = new Message(this, owner, MessageDirect.send, content, MessageStatus.created);
            messages.add(message);
            return message;
        }
    }

    /**
     * Retracts a message the owner sent here less than 3 minutes ago: both copies become a
     * PromptContent, and the peer gets a MessageRetractEvent.
     */
    public void retractMessage(Message message, BasicCallback callback) {
        int code;
        Message received = null;
        synchronized (StandInServer.LOCK) {
            if (message == null || message.conversation != this || message.getDirect() != MessageDirect.send
                    || message.status != MessageStatus.send_success) {
                code = StandInServer.NOT_ALLOWED;
            } else if (System.currentTimeMillis() - message.createTime > RETRACT_WINDOW_MILLIS) {
                code = StandInServer.RETRACT_TIME_OUT;
            } else {
                String name = owner.getNickname().isEmpty() ? owner.getUserName() : owner.getNickname();
                message.content = new PromptContent(name + "撤回了一条消息");
                received = message.counterpart;
                received.content = new PromptContent(name + "撤回了一条消息");
                code = StandInServer.SUCCESS;
            }
        }
        StandInServer.reply(callback, code);
        if (received != null) {
            StandInServer.dispatch(received.conversation.owner, new MessageRetractEvent(received.conversation, received));
        }
    }
}
