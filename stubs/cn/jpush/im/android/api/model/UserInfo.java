// Stand-in for JMessage's model.UserInfo: a user of the in-memory IM server (StandInServer keeps the one live object per user).
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {

    /** The profile fields updateMyInfo can change. */
    public enum Field {
        nickname
    }

    private final String userName;
    String nickname = "";
    File avatarFile;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    UserInfo copy() {
        UserInfo copy = new UserInfo(userName);
        copy.nickname = nickname;
        copy.avatarFile = avatarFile;
        return copy;
    }

    /** Empty, never null, when no nickname was set. */
    public String getNickname() {
        return nickname;
    }

    /**
     * Changes this object. getMyInfo and getUserInfo hand out copies, which JMessageClient.updateMyInfo
     * stores on the server; the objects reached through conversations and messages are the server's own.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    /** The file given to updateUserAvatar, or null. */
    public File getAvatarFile() {
        return avatarFile;
    }

    /** Every user belongs to the app's own key (see StandInServer.init). */
    public String getAppKey() {
        return StandInServer.appKey();
    }
}
