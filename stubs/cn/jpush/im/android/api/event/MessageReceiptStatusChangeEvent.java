// Stand-in for JMessage's event.MessageReceiptStatusChangeEvent: the peer read messages the logged-in user sent.
package cn.jpush.im.android.api.event;

/** Its arrival is all the app reads of it. */
public class MessageReceiptStatusChangeEvent {
}
