// Stand-in for JMessage's callback.GetReceiptDetailsCallback: who has and has not read a sent message.
package cn.jpush.im.android.api.callback;

import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetReceiptDetailsCallback {

    public abstract void gotResult(int responseCode, String responseMessage, List<ReceiptDetails> receiptDetails);

    public static class ReceiptDetails {
        private final long serverMsgID;
        private final List<UserInfo> receiptList;
        private final List<UserInfo> unreceiptList;

        public ReceiptDetails(long serverMsgID, List<UserInfo> receiptList, List<UserInfo> unreceiptList) {
            this.serverMsgID = serverMsgID;
            this.receiptList = receiptList;
            this.unreceiptList = unreceiptList;
        }

        public long getServerMsgID() {
            return serverMsgID;
        }

        public List<UserInfo> getReceiptList() {
            return receiptList;
        }

        public List<UserInfo> getUnreceiptList() {
            return unreceiptList;
        }
    }
}
