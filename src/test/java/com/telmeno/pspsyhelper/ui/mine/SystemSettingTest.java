/*
 * Tests the settings screen of the mine tab: logging out, deleting the account, changing the
 * password, sending feedback, checking for an update and syncing chats. Before each test,
 * loggedIn() resets StandInServer, writes counsellor U1001's details into SharedPreferUtil, and
 * registers and logs that user in with JMessageClient. The tests then start SystemSettingActivity,
 * click rows of its list by position and follow the activity it starts next. Results are checked
 * in three places: BackendServer's shared tables, the saved preferences and
 * JMessageClient.getMyInfo().
 */
package com.telmeno.pspsyhelper.ui.mine;

import static com.telmeno.pspsyhelper.ui.account.AccountTest.next;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.set;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.start;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.AESCrypt;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity;
import com.telmeno.pspsyhelper.ui.activity.login.ResetPwdActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.FeedBackActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.SystemSettingActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.VersionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.StandInServer;
import stubserver.BackendServer;

/** The system settings reached from the mine tab. */
public class SystemSettingTest extends AppTest {

    /** The logged-in counsellor U1001, signed in to the IM stand-in too. */
    public static void loggedIn() throws Exception {
        // StandInServer is reset before anything is stored, so each test begins from the same
        // single logged-in user.
        StandInServer.reset();
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        SharedPreferUtil.saveSharedValue("Account", "13800000000");
        // PWD is written as plain 123456, the value the password test later enters as the old
        // password.
        SharedPreferUtil.saveSharedValue("PWD", "123456");
        SharedPreferUtil.saveSharedValue("RealName", "李心安");
        SharedPreferUtil.saveSharedValue("DeptID", "D01");
        SharedPreferUtil.saveSharedValue("AppCheckState", "3");
        // The IM client is initialised, then U1001 is registered and logged in with its ID as
        // password and null callbacks. Idling the main looper runs whatever those calls posted
        // before the test goes on.
        JMessageClient.init(RuntimeEnvironment.getApplication(), true);
        JMessageClient.register("U1001", "U1001", null);
        JMessageClient.login("U1001", "U1001", null);
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void login() throws Exception {
        loggedIn();
    }

    /**
     * Idles first so the list has bound its rows; findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, and then the click throws. The tests use position 0 to
     * delete the account, 1 to change the password, 2 for feedback, 3 for the version and 4 for
     * sync.
     */
    static void clickItem(Activity a, int position) {
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private SystemSettingActivity settings() {
        return start(SystemSettingActivity.class, new Intent());
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        SystemSettingActivity s = settings();
        s.findViewById(R.id.btn_exit_login).performClick();
        next(s, LoginActivity.class);
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""));
        assertNull(JMessageClient.getMyInfo());
        // Logging out clears only local state: the user row stays on the server.
        assertTrue(BackendServer.shared().state().find("users", "UserID", "U1001") != null);
    }

    @Test
    public void deleteAccountRemovesTheUserAfterConfirming() throws Exception {
        SystemSettingActivity s = settings();
        clickItem(s, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        // tv_right confirms the deletion; the answer comes asynchronously, so the test waits for a
        // started activity before following it.
        d.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> shadowOf(s).peekNextStartedActivity() != null);
        next(s, LoginActivity.class);
        // Unlike logging out, deleting the account removes the server row as well.
        assertNull(BackendServer.shared().state().find("users", "UserID", "U1001"));
        assertEquals("", SharedPreferUtil.getSharedValue("UserID", ""));
        assertNull(JMessageClient.getMyInfo());
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        SystemSettingActivity s = settings();
        clickItem(s, 1);
        ResetPwdActivity r = next(s, ResetPwdActivity.class);
        assertEquals(View.VISIBLE, r.findViewById(R.id.et_old_pwd).getVisibility());
        set(r, R.id.et_pwd, "changed1");
        r.findViewById(R.id.btn_reset).performClick();
        assertEquals("请输入旧密码", toast());
        set(r, R.id.et_old_pwd, "000000");
        r.findViewById(R.id.btn_reset).performClick();
        waitUntil(() -> "原密码错误".equals(toast()));
        set(r, R.id.et_old_pwd, "123456");
        r.findViewById(R.id.btn_reset).performClick();
        waitUntil(() -> shadowOf(r).peekNextStartedActivity() != null);
        next(r, LoginActivity.class);
        // The server holds the new password as plain text, while the preference holds
        // AESCrypt.encrypt of it.
        assertEquals("changed1", BackendServer.shared().state().find("users", "UserID", "U1001").get("PWD").getAsString());
        assertEquals(AESCrypt.encrypt("changed1"), SharedPreferUtil.getSharedValue("PWD", ""));
    }

    @Test
    public void feedbackOf20To500CharactersIsStored() throws Exception {
        SystemSettingActivity s = settings();
        clickItem(s, 2);
        FeedBackActivity f = next(s, FeedBackActivity.class);
        set(f, R.id.etInput, "太短了");
        f.findViewById(R.id.tv_tool_right).performClick();
        assertEquals("输入内容(20至500字)", toast());
        // This text lies within 20 to 500 characters, so it is stored as Feed in the first
        // feedbacks row.
        String feed = "排班页面希望可以按周查看，另外希望增加夜间模式，谢谢开发团队。";
        set(f, R.id.etInput, feed);
        f.findViewById(R.id.tv_tool_right).performClick();
        waitUntil(() -> "提交成功".equals(toast()));
        assertEquals(feed, BackendServer.shared().state().table("feedbacks").get(0).get("Feed").getAsString());
    }

    @Test
    public void updateOffersTheNewestVersionAndDownloadsIt() throws Exception {
        SystemSettingActivity s = settings();
        clickItem(s, 3);
        VersionActivity v = next(s, VersionActivity.class);
        v.findViewById(R.id.tv_check_new).performClick();
        // With only the seeded versions, the check reports that the app is already current.
        waitUntil(() -> "当前已是最新版本".equals(toast()));
        com.google.gson.JsonObject newer = new com.google.gson.JsonObject();
        newer.addProperty("VersionNum", "2.2.0");
        // The download URL points at this server's Files path, so the queued request can be
        // matched by its file name.
        newer.addProperty("VersionURLUpdated", BackendServer.shared().url() + "Files/seedbin/psyhelper-2.2.0.apk");
        newer.addProperty("Remark", "1.新增消息同步");
        BackendServer.shared().state().table("versions").add(newer);
        v.findViewById(R.id.tv_check_new).performClick();
        // The wait requires a showing dialog whose reminder contains the new remark, so an older
        // dialog cannot satisfy it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reminder) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reminder)).getText().toString().contains("消息同步"));
        // The storage permission is granted before confirming, so the confirm goes on to queue the
        // download with DownloadManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        DownloadManager dm = (DownloadManager) v.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request must be queued, and its URI must end with the 2.2.0 apk name.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith("psyhelper-2.2.0.apk"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.progressBar).getVisibility());
        // the download finished without a file: the receiver hides the progress
        v.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 99L));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, v.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void syncSendsTheLocalChatsToTheServer() throws Exception {
        // One message from U2001 is delivered and idled before the screen opens, so the sync
        // dialog must count 1 chat record.
        StandInServer.deliverFrom("U2001", new TextContent("你好，我想预约咨询"));
        ShadowLooper.idleMainLooper();
        SystemSettingActivity s = settings();
        clickItem(s, 4);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv_reminder)).getText().toString().contains("1 条聊天记录"));
        d.findViewById(R.id.tv_right).performClick();
        // The upload completes asynchronously; the test waits for the messages table to fill and
        // then checks the sender of its first row.
        waitUntil(() -> !BackendServer.shared().state().table("messages").isEmpty());
        assertEquals("U2001", BackendServer.shared().state().table("messages").get(0).get("from_id").getAsString());
    }
}
