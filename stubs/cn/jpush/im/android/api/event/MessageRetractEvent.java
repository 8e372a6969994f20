// Stand-in for JMessage's event.MessageRetractEvent: the peer retracted a message the logged-in user had received.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class MessageRetractEvent {
    private final Conversation conversation;
    private final Message retractedMessage;

    public MessageRetractEvent(Conversation conversation, Message retractedMessage) {
        this.conversation = conversation;
        this.retractedMessage = retractedMessage;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /** The logged-in user's copy, whose content is now a PromptContent. */
    public Message getRetractedMessage() {
        return retractedMessage;
    }
}
