// Stand-in for JMessage's model.Message: one copy of a message in one user's conversation (the peer holds the other copy).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.Collections;

import cn.jpush.im.android.api.callback.GetReceiptDetailsCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final int id;
    final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    MessageContent content;
    MessageStatus status;
    long createTime = System.currentTimeMillis();
    long serverMessageId;
    /** For a sent message: 1 until the receiver calls setHaveRead, then 0. */
    int unreceiptCnt;
    boolean haveRead;
    /** The same message in the peer's conversation, once sent. */
    Message counterpart;
    BasicCallback onSendComplete;

    Message(Conversation conversation, UserInfo fromUser, MessageDirect direct, MessageContent content, MessageStatus status) {
        this.id = StandInServer.nextMessageId();
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.status = status;
    }

    /** Local id, increasing in creation order. */
    public int getId() {
        return id;
    }

    /** Shared by both copies; 0 until sent. */
    public Long getServerMessageId() {
        return serverMessageId;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromAppKey() {
        return fromUser.getAppKey();
    }

    public String getFromType() {
        return "user";
    }

    /** The peer of the conversation that holds this copy. */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** When it was sent (created, while unsent), in milliseconds since the epoch. */
    public long getCreateTime() {
        return createTime;
    }

    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    /** Whether the owner has read it: always for sent messages, after setHaveRead for received ones. */
    public boolean haveRead() {
        return direct == MessageDirect.send || haveRead;
    }

    /** Told the result when JMessageClient.sendMessage sends this message. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /** Marks a received message read; the sender's copy then counts 0 unreceipted and the sender gets a MessageReceiptStatusChangeEvent. */
    public void setHaveRead(BasicCallback callback) {
        int code;
        Message sent = null;
        synchronized (StandInServer.LOCK) {
            if (direct != MessageDirect.receive) {
                code = StandInServer.NOT_ALLOWED;
            } else {
                code = StandInServer.SUCCESS;
                if (!haveRead) {
                    haveRead = true;
                    sent = counterpart;
                    sent.unreceiptCnt = 0;
                }
            }
        }
        StandInServer.reply(callback, code);
        if (sent != null) {
            StandInServer.dispatch(sent.conversation.owner, new MessageReceiptStatusChangeEvent());
        }
    }

    /** For a sent message: its receipt details; other messages have none. */
    public void getReceiptDetails(GetReceiptDetailsCallback callback) {
        GetReceiptDetailsCallback.ReceiptDetails details = null;
        synchronized (StandInServer.LOCK) {
            if (direct == MessageDirect.send && status == MessageStatus.send_success) {
                details = new GetReceiptDetailsCallback.ReceiptDetails();
            }
        }
        if (details == null) {
            callback.gotResult(StandInServer.NOT_ALLOWED, StandInServer.describe(StandInServer.NOT_ALLOWED), null);
        } else {
            callback.gotResult(StandInServer.SUCCESS, StandInServer.describe(StandInServer.SUCCESS),
                    new ArrayList<>(Collections.singletonList(details)));
        }
    }
}
