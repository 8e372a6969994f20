/*
 * Exercises the counsellor's schedule screen and the add/edit screen, reached from the home tab's
 * 排班管理 card, against the in-memory tables of the shared BackendServer. schedule() follows the
 * cv_manager card to SchedulingSettingActivity, waits for today's 14:00-15:00 slot, and then jumps
 * the calendar some days ahead. The tests then delete, edit or publish slots and check two things:
 * the texts the lists show, and the rows stored in the schedulings table. Dialogs are driven
 * through ShadowDialog.getLatestDialog() and toasts through ShadowToast, so each check reads the
 * newest one and the order of clicks matters.
 */
package com.telmeno.pspsyhelper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.necer.calendar.BaseCalendar;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.ui.activity.home.AddSchedulingActivity;
import com.telmeno.pspsyhelper.ui.activity.home.SchedulingSettingActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The schedule, from the home tab's 排班管理 card (on a tall screen: the calendar takes 300dp). */
@Config(qualifiers = "w400dp-h1000dp")
public class SchedulingTest extends AppTest {

    /**
     * Formats today plus fromToday days as yyyy-MM-dd; Calendar.add rolls over months and years,
     * so 31 January plus 1 gives the 1st of February of the same year. Locale.ROOT keeps the
     * digits ASCII.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The toast record is reset first, so the text returned belongs to this save and not to an
     * earlier toast.
     */
    private static String toastAfterSave(AddSchedulingActivity add) {
        ShadowToast.reset();
        add.findViewById(R.id.tv_save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The schedule screen showing the slots of a day. */
    private static SchedulingSettingActivity schedule(int fromToday) throws Exception {
        // Starts from HomeTabTest.home() and follows the activity that the cv_manager card starts.
        MainActivity main = HomeTabTest.home();
        HomeTabTest.headerOf(main).findViewById(R.id.cv_manager).performClick();
        SchedulingSettingActivity setting = HomeTabTest.follow(main, SchedulingSettingActivity.class);
        BaseCalendar calendar = setting.findViewById(R.id.calendar);
        RecyclerView slots = setting.findViewById(R.id.recyclerView);
        waitUntil(() -> visibleTexts(slots).contains("14:00-15:00"));  // today's slot
        // the screen asks for today's slots twice (toToday runs twice on the points' answer): let both answer
        Thread.sleep(500);
        // Waiting again after the pause lets the second answer for today be drawn before the
        // calendar moves, so it cannot replace the slots of the day jumped to.
        waitUntil(() -> visibleTexts(slots).contains("14:00-15:00"));
        // jumpDate takes a yyyy-MM-dd string. The following wait for today's slot to vanish
        // confirms the list left today, so fromToday must not be 0 or the wait never ends.
        calendar.jumpDate(day(fromToday));
        waitUntil(() -> !visibleTexts(slots).contains("14:00-15:00"));
        return setting;
    }

    /** Whether the calendar draws a point under this day (it is neither selected nor today). */
    private static boolean pointOn(BaseCalendar calendar, LocalDate day) {
        // A one-element array lets the anonymous Canvas record a call, since an inner class can
        // capture only effectively final locals.
        boolean[] drawn = {false};
        // Every drawCircle call only sets the flag, so any circle the painter draws for this day
        // in a 100 by 100 cell, with the final argument false, counts as a point.
        calendar.getCalendarPainter().onDrawDay(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn[0] = true;
            }
        }, new RectF(0, 0, 100, 100), day, false);
        return drawn[0];
    }

    /**
     * Opens the start-time picker and presses its finish button, accepting the picker's current
     * value; the tests then expect 09:00 as start and 10:00 as end.
     */
    private static void pickTime(AddSchedulingActivity add) {
        add.findViewById(R.id.ll_start_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void scheduleNeedsCertificationShowsDaysSlotsAndDeletesAFreeSlotOnly() throws Exception {
        // User 1 is not certified: the card only shows a toast and no activity is started.
        HomeTabTest.login("1");
        MainActivity main = HomeTabTest.home();
        HomeTabTest.headerOf(main).findViewById(R.id.cv_manager).performClick();
        assertEquals("对不起，请先完成咨询师认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // User 3 can open the schedule; one day ahead holds a booked 09:00-10:00 slot and a free
        // 15:00-16:00 slot.
        HomeTabTest.login("3");
        SchedulingSettingActivity setting = schedule(1);
        RecyclerView slots = setting.findViewById(R.id.recyclerView);
        waitUntil(() -> visibleTexts(slots).contains("15:00-16:00"));
        assertTrue(visibleTexts(slots).containsAll(java.util.Arrays.asList("09:00-10:00", "已预约", "待预约")));
        slots.getChildAt(1).findViewById(R.id.tv_right_edit).performClick();  // booked 09:00
        assertEquals("已预约，不可修改", ShadowToast.getTextOfLatestToast());
        // Deleting the free slot must remove its row S3 from the server table, not only from the
        // list.
        slots.getChildAt(2).findViewById(R.id.tv_right_delete).performClick();  // free 15:00
        waitUntil(() -> !visibleTexts(slots).contains("15:00-16:00"));
        assertNull(BackendServer.shared().state().find("schedulings", "SchedulingID", "S3"));
        // Returning to today must bring today's 14:00-15:00 slot back.
        setting.findViewById(R.id.tv_return_today).performClick();
        waitUntil(() -> visibleTexts(slots).contains("14:00-15:00"));

        // a later month (not January) shows the points of its own scheduled days
        LocalDate later = LocalDate.now().plusMonths(2).withDayOfMonth(15);
        // Day 15 of the month two ahead, moved on a month if that is January: a run in November
        // gives 15 January, which becomes 15 February.
        if (later.getMonthOfYear() == 1) later = later.plusMonths(1);
        // The new slot copies S4 with a new ID and date. It goes straight into the server table,
        // outside any request the app makes.
        JsonObject slot = BackendServer.shared().state().find("schedulings", "SchedulingID", "S4").deepCopy();
        slot.addProperty("SchedulingID", "S9");
        slot.addProperty("SchedulingDate", later.toString());
        BackendServer.shared().state().table("schedulings").add(slot);
        BaseCalendar calendar = setting.findViewById(R.id.calendar);
        // Before the calendar moves to that month, no point is drawn for the new day.
        assertFalse(pointOn(calendar, later));
        // The calendar jumps to the 1st of that month, so a point on day 15 can only come from
        // that month's own data; the test polls until it appears.
        calendar.jumpDate(later.withDayOfMonth(1).toString());
        // Copied into an effectively final local because later was reassigned and the lambda
        // cannot capture it.
        LocalDate day = later;
        waitUntil(() -> pointOn(calendar, day));
    }

    @Test
    public void publishChecksEachFieldAndStoresTheSlotsOfTheRepeatDays() throws Exception {
        HomeTabTest.login("3");
        SchedulingSettingActivity setting = schedule(2);
        // The add screen starts on the day the schedule shows, two days ahead, with 每天 as the
        // repeat.
        setting.findViewById(R.id.btn_add_scheduling).performClick();
        AddSchedulingActivity add = HomeTabTest.follow(setting, AddSchedulingActivity.class);
        assertEquals(day(2), text(add, R.id.tv_start_date));
        assertEquals("每天", text(add, R.id.tv_repeat));
        // Save checks fields in order: address, then start time, then counselling mode; each toast
        // names the first one still missing.
        assertEquals("请填写咨询地点", toastAfterSave(add));
        // The address dialog opens prefilled, and tv_right confirms that value.
        add.findViewById(R.id.ll_address).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("北京市海淀区知春路1号", ((EditText) input.findViewById(R.id.et_content)).getText().toString());
        input.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择开始时间", toastAfterSave(add));
        pickTime(add);
        assertEquals("10:00", text(add, R.id.tv_end_time));
        RecyclerView modes = add.findViewById(R.id.recyclerView);
        // The first mode row starts selected and clicking toggles it off, leaving no mode chosen.
        modes.getChildAt(0).performClick();  // 当面咨询 off: no mode left
        assertEquals("请选择咨询方式", toastAfterSave(add));
        modes.getChildAt(3).performClick();  // 视频咨询

        // repeat on another weekday than the only day: nothing to publish
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 2);
        // Calendar.DAY_OF_WEEK counts Sunday as 1, so (d + 5) % 7 maps Monday (2) to 0 and Sunday
        // (1) to 6, which are the indexes into names below.
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;  // 周一 is the first row
        add.findViewById(R.id.ll_repeat).performClick();
        // days is reused after ll_repeat is clicked again, so the test relies on the same repeat
        // dialog being shown both times.
        View days = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        clickText(days, names[(weekday + 1) % 7]);
        clickText(days, "确定");
        add.findViewById(R.id.tv_save).performClick();
        // The warning comes asynchronously, so the test polls for it instead of reading the toast
        // at once.
        waitUntil(() -> "所选日期范围内没有符合重复规则的日期".equals(ShadowToast.getTextOfLatestToast()));

        add.findViewById(R.id.ll_repeat).performClick();
        clickText(days, names[(weekday + 1) % 7]);
        clickText(days, names[weekday]);
        clickText(days, "确定");
        add.findViewById(R.id.tv_save).performClick();
        // Exactly one row must be stored for that date: the one day in range that matches the
        // chosen weekday.
        waitUntil(() -> BackendServer.shared().state().where("schedulings", "SchedulingDate", day(2)).size() == 1);
        // Only 视频咨询 is left selected, and it is stored as the mode code C04.
        assertEquals("C04", BackendServer.shared().state().where("schedulings", "SchedulingDate", day(2)).get(0).get("CounselingModeList").getAsString());
        waitUntil(() -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发布排班成功"));

        // back on the schedule, the day it shows has the new slot
        add.finish();
        // Calling onResume on the schedule screen by hand makes it load the day it shows again,
        // now with the new 09:00 slot.
        new Instrumentation().callActivityOnResume(setting);
        RecyclerView slots = setting.findViewById(R.id.recyclerView);
        waitUntil(() -> visibleTexts(slots).contains("09:00-10:00"));
        // Today's 14:00 slot must not appear: the list still shows the day two ahead.
        assertFalse(visibleTexts(slots).contains("14:00-15:00"));
    }

    @Test
    public void aFreeSlotIsEditedWithItsDatesLocked() throws Exception {
        HomeTabTest.login("3");
        SchedulingSettingActivity setting = schedule(3);
        RecyclerView slots = setting.findViewById(R.id.recyclerView);
        // Three days ahead holds a free 10:00-11:00 slot, row S4, which this test edits.
        waitUntil(() -> visibleTexts(slots).contains("10:00-11:00"));
        setting.findViewById(R.id.btn_add_scheduling).performClick();
        // The started add intent is kept without running it; the end of the test rebuilds that
        // screen from it.
        Intent addIntent = shadowOf(setting).getNextStartedActivity();
        // Editing row 1 opens AddSchedulingActivity with the slot's start time already filled in.
        slots.getChildAt(1).findViewById(R.id.tv_right_edit).performClick();
        AddSchedulingActivity edit = HomeTabTest.follow(setting, AddSchedulingActivity.class);
        assertEquals("10:00", text(edit, R.id.tv_start_time));
        edit.findViewById(R.id.ll_start_date).performClick();
        assertEquals("不可修改", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.ll_address).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("");
        input.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写咨询地点", toastAfterSave(edit));
        edit.findViewById(R.id.ll_address).performClick();
        ((EditText) input.findViewById(R.id.et_content)).setText("朝阳区望京街2号");
        input.findViewById(R.id.tv_right).performClick();
        // Accepting the picker's value moves the start to 09:00, which the stored row must then
        // carry.
        pickTime(edit);
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修改排班成功"));
        assertEquals("09:00", BackendServer.shared().state().find("schedulings", "SchedulingID", "S4").get("StartTime").getAsString());
        assertEquals("朝阳区望京街2号", BackendServer.shared().state().find("schedulings", "SchedulingID", "S4").get("ConsultAddress").getAsString());
        assertEquals("C03,C04", BackendServer.shared().state().find("schedulings", "SchedulingID", "S4").get("CounselingModeList").getAsString());

        // the add screen opened before, recreated by the system from its intent, still adds on its day
        AddSchedulingActivity add = Robolectric.buildActivity(AddSchedulingActivity.class, addIntent).setup().get();
        assertEquals(day(3), text(add, R.id.tv_start_date));
        // The rebuilt add screen keeps the day from its intent but has no start time, so values
        // from the edit do not carry into it.
        assertEquals("", text(add, R.id.tv_start_time));
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text matches, not only the
     * first. For each match it climbs to the nearest ancestor with a click listener, because the
     * label itself may not be the clickable view.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View clickable = root;
            while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
            clickable.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
