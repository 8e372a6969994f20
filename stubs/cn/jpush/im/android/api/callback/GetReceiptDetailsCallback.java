// Stand-in for JMessage's callback.GetReceiptDetailsCallback: who has and has not read a sent message.
package cn.jpush.im.android.api.callback;

import java.util.List;

public abstract class GetReceiptDetailsCallback {

    public abstract void gotResult(int responseCode, String responseMessage, List<ReceiptDetails> receiptDetails);

    /** The read and unread lists of one message; the app reads only the result code and message. */
    public static class ReceiptDetails {
    }
}
