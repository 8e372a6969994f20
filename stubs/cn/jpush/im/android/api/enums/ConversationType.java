// Stand-in for JMessage's enums.ConversationType: the stand-in keeps single (one-to-one) chats only.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
