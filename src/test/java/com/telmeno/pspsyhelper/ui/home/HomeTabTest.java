/*
 * Drives the home tab of MainActivity under Robolectric against the stub BackendServer. login
 * stores the counsellor values the app reads from shared preferences, and tests edit the stub
 * server's tables before calling home so the screen receives the wanted data. home builds the
 * activity and waits until the reminder list holds more than its header; headerOf then reaches the
 * header row with the profile, daily tip, visitor card and banner. follow checks which screen a
 * click started and builds it, so other test classes of this package reuse these three helpers.
 */
package com.telmeno.pspsyhelper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab of MainActivity. */
public class HomeTabTest extends AppTest {

    /** The values LoginUtil.saveData keeps for the seed counsellor. */
    static void login(String appCheckState) {
        // Must run before home, since the activity reads these values when it is built;
        // appCheckState is passed through, and the tests use "3", for which the certified label is
        // shown.
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        SharedPreferUtil.saveSharedValue("RealName", "李心安");
        SharedPreferUtil.saveSharedValue("PsyVocaQualification", "二级心理咨询师");
        SharedPreferUtil.saveSharedValue("AppCheckState", appCheckState);
        SharedPreferUtil.saveSharedValue("ResidenceAddress", "北京市海淀区知春路1号");
    }

    /**
     * Builds MainActivity and returns it once the reminders have arrived.
     */
    static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView reminders = main.findViewById(R.id.recyclerView_reminder);
        // Item 0 is the header, so more than one item means at least one reminder has loaded.
        waitUntil(() -> reminders.getAdapter().getItemCount() > 1);
        return main;
    }

    @Test
    public void dashboardShowsProfileCountsRemindersAndTodaysMorningPicture() throws Exception {
        login("3");
        MainActivity main = home();
        List<String> texts = visibleTexts(main.findViewById(R.id.view_pager));
        // The full text list is the failure message, to show what the tab held instead.
        assertTrue(texts.toString(), texts.contains("李心安"));
        assertTrue(texts.contains("已认证"));
        assertTrue(texts.contains("126人次"));
        assertTrue(texts.contains("1人"));
        assertTrue(texts.contains("每一次改变都从接纳开始。"));
        assertTrue(texts.contains("王小明"));
        assertTrue(texts.contains("与孩子沟通困难"));
        // today's tip is a morning picture: it pops up once a day
        Dialog morning = ShadowDialog.getLatestDialog();
        assertTrue(morning.isShowing());
        assertEquals("接纳当下，是改变的起点。", ((TextView) morning.findViewById(R.id.tvDailyTip)).getText().toString());
        // an order waits to be accepted: red dot on the first menu item
        RecyclerView menu = main.findViewById(R.id.recyclerView_mune);
        // The red dot is set after the orders are fetched, so the test polls for it.
        waitUntil(() -> menu.getChildAt(0).findViewById(R.id.red_point).getVisibility() == View.VISIBLE);
    }

    /** The started activity, built from its intent. */
    static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> type) {
        // Consumes the recorded start, so each started screen can be followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong screen fail with a clear message rather than
        // a cast error.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static View headerOf(MainActivity main) {
        // The header is child 0 only while the list is scrolled to the top.
        return ((RecyclerView) main.findViewById(R.id.recyclerView_reminder)).getChildAt(0);
    }

    @Test
    public void textTipOpensTheReminderAndPictureShareAsksForStorage() throws Exception {
        login("3");
        // Making DT3 a text tip before home stops the automatic pop-up, which the next assertion
        // checks.
        stubserver.BackendServer.shared().state().find("dailyTips", "DailyTipID", "DT3").addProperty("DailyContentType", "1");
        MainActivity main = home();
        assertEquals(null, ShadowDialog.getLatestDialog());  // no morning picture today: no pop-up
        headerOf(main).findViewById(R.id.tv_morning_remark).performClick();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) reminder.findViewById(R.id.tv_reminder)).getText().toString().endsWith("每一次改变都从接纳开始。"));

        // a picture tip: its share asks for storage first
        stubserver.BackendServer.shared().state().find("dailyTips", "DailyTipID", "DT3").addProperty("DailyContentType", "2");
        // The second MainActivity is built after presetting this value, and its picture dialog is
        // opened by the header click, so getLatestDialog returns that dialog.
        SharedPreferUtil.saveSharedValue("day_first_internet_success", "2099-01-01");
        MainActivity again = home();
        headerOf(again).findViewById(R.id.tv_morning_remark).performClick();
        Dialog morning = ShadowDialog.getLatestDialog();
        morning.findViewById(R.id.ivShare).performClick();
        // Without storage permission, share first shows a dialog asking for it.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("存储权限"));
        // Declining answers with the no-permission toast and shares nothing.
        ask.findViewById(R.id.left).performClick();
        assertEquals("暂无权限~", ShadowToast.getTextOfLatestToast());

        // once storage is granted, share saves the card and offers it to the sharing apps
        shadowOf(again.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);  // the card is laid out
        morning.findViewById(R.id.ivShare).performClick();
        // With permission, share saves the card, shows the saved toast and starts a chooser.
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).getNextStartedActivity().getAction());
    }

    @Test
    public void morningPictureHistoryListsPastPicturesAndOpensOne() throws Exception {
        login("3");
        MainActivity main = home();
        headerOf(main).findViewById(R.id.iv_morning_tip).performClick();
        com.telmeno.pspsyhelper.ui.activity.home.MorningListActivity list =
                follow(main, com.telmeno.pspsyhelper.ui.activity.home.MorningListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Counts adapter data, which holds every past picture, not only the laid-out rows; there
        // are two.
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        rows.getChildAt(1).performClick();  // newest first: yesterday's picture
        assertEquals("专注的倾听让来访者感到被理解。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDailyTip)).getText().toString());
    }

    @Test
    public void reminderRowOpensTheAppointmentDetailOrSaysItIsEmpty() throws Exception {
        login("3");
        MainActivity main = home();
        RecyclerView reminders = main.findViewById(R.id.recyclerView_reminder);
        reminders.getChildAt(2).performClick();  // after the header: tomorrow's appointment A2
        // The morning dialog from home may already be the latest dialog, so the wait also requires
        // the detail view's name field.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.nameText) != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("张丽", ((TextView) detail.findViewById(R.id.nameText)).getText().toString());
        assertEquals("刘强", ((TextView) detail.findViewById(R.id.contactNameValue)).getText().toString());
        detail.dismiss();

        // A1 is removed on the server after the list was shown, so its row stays but the detail
        // fetch finds nothing and the empty toast appears.
        stubserver.BackendServer.shared().state().remove("appointments", "AppointInfoID", "A1");
        reminders.getChildAt(1).performClick();
        waitUntil(() -> "信息为空~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void xdtBannerOpensTheArticlesAndAnArticleOpensItsPage() throws Exception {
        login("3");
        MainActivity main = home();
        headerOf(main).findViewById(R.id.xdtView).performClick();
        com.telmeno.pspsyhelper.ui.activity.home.XDTArticleActivity xdt =
                follow(main, com.telmeno.pspsyhelper.ui.activity.home.XDTArticleActivity.class);
        RecyclerView rows = xdt.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        assertTrue(visibleTexts(rows).contains("如何识别焦虑情绪"));
        // An article row must start ArticleDetailsActivity.
        rows.getChildAt(0).performClick();
        Intent article = shadowOf(xdt).getNextStartedActivity();
        assertEquals(com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
    }
}
