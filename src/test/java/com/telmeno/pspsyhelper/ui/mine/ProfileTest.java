/*
 * Tests of the text fields on the profile screen, of the self-introduction screen and of the QR
 * card gate. Most edits go through a dialog, which input fills and confirms. Each test then waits
 * until the stub backend's users row for U1001 (read by me) changes, and checks the local
 * SharedPreferUtil copy and, for the name, the IM nickname.
 */
package com.telmeno.pspsyhelper.ui.mine;

import static com.telmeno.pspsyhelper.ui.account.AccountTest.next;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.set;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.start;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.activity.mine.PerCenterActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.QRCardActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.SelfIntroductionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import stubserver.BackendServer;

/** The profile screen (PerCenterActivity, opened by the mine tab's avatar). */
public class ProfileTest extends AppTest {

    @Before
    public void login() throws Exception {
        SystemSettingTest.loggedIn();
    }

    private static JsonObject me() {
        return BackendServer.shared().state().find("users", "UserID", "U1001");
    }

    /**
     * Clicks a row, fills the newest dialog's et_content and confirms with tv_right. This only
     * works if the click opened a new dialog; otherwise the previous dialog would be filled again.
     */
    private static void input(Activity a, int row, String text) {
        a.findViewById(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        set(d.findViewById(R.id.et_content), text);
        d.findViewById(R.id.tv_right).performClick();
    }

    /**
     * Unqualified calls to set in this class use this method, because a member method hides the
     * statically imported AccountTest.set of the same name.
     */
    private static void set(android.view.View v, String text) {
        ((TextView) v).setText(text);
    }

    @Test
    public void realNameAndMobileAreChangedWithTheirChecks() throws Exception {
        PerCenterActivity p = start(PerCenterActivity.class, new Intent());
        // An empty name and a thirteen-character name are refused with their own toasts, and a
        // two-character name is saved.
        input(p, R.id.ll_real_name, "");
        assertEquals("修改失败，内容不可为空~", toast());
        input(p, R.id.ll_real_name, "一二三四五六七八九十一二三");
        assertEquals("修改失败，姓名过长~", toast());
        input(p, R.id.ll_real_name, "李安");
        waitUntil(() -> "李安".equals(me().get("RealName").getAsString()));
        waitUntil(() -> "李安".contentEquals(((TextView) p.findViewById(R.id.tv_real_name)).getText()));
        assertEquals("李安", SharedPreferUtil.getSharedValue("RealName", ""));
        assertEquals("李安", JMessageClient.getMyInfo().getNickname());

        // A seven-digit number is refused as an invalid mobile number, and an eleven-digit one is
        // saved.
        input(p, R.id.ll_lianxifangshi, "1380000");
        assertEquals("请输入正确的手机号码", toast());
        input(p, R.id.ll_lianxifangshi, "13911112222");
        waitUntil(() -> "13911112222".equals(me().get("Mobile").getAsString()));
    }

    @Test
    public void selfIntroductionIsSavedUpTo1000Characters() throws Exception {
        PerCenterActivity p = start(PerCenterActivity.class, new Intent());
        p.findViewById(R.id.ll_introduction).performClick();
        SelfIntroductionActivity s = next(p, SelfIntroductionActivity.class);
        StringBuilder tooLong = new StringBuilder();
        // 1001 characters, one over the limit of 1000, must be refused before the shorter text is
        // saved.
        for (int i = 0; i < 1001; i++) tooLong.append('字');
        set(s.findViewById(R.id.etInput), tooLong.toString());
        s.findViewById(R.id.tv_tool_right).performClick();
        assertEquals("请输入1000字以内", toast());
        set(s.findViewById(R.id.etInput), "擅长青少年情绪问题与家庭关系咨询。");
        s.findViewById(R.id.tv_tool_right).performClick();
        waitUntil(() -> "提交成功".equals(toast()));
        assertEquals("擅长青少年情绪问题与家庭关系咨询。", me().get("SelfIntroduction").getAsString());
        assertEquals("擅长青少年情绪问题与家庭关系咨询。", SharedPreferUtil.getSharedValue("SelfIntroduction", ""));
    }

    @Test
    public void qrCardOnlyWhenCertifiedAndSharedAsAPicture() throws Exception {
        // With AppCheckState "1" the QR card is refused with the certification toast. With "3" it
        // opens.
        SharedPreferUtil.saveSharedValue("AppCheckState", "1");
        PerCenterActivity p = start(PerCenterActivity.class, new Intent());
        p.findViewById(R.id.ll_qr_code).performClick();
        assertEquals("请完成咨询师认证", toast());
        SharedPreferUtil.saveSharedValue("AppCheckState", "3");
        p.findViewById(R.id.ll_qr_code).performClick();
        QRCardActivity q = next(p, QRCardActivity.class);
        q.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(q).getNextStartedActivity();
        assertNotNull(chooser);
        // The share may be wrapped in a chooser, so the inner EXTRA_INTENT is unwrapped and both
        // forms pass. It must be an ACTION_SEND that carries an EXTRA_STREAM.
        Intent send = Intent.ACTION_CHOOSER.equals(chooser.getAction()) ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
