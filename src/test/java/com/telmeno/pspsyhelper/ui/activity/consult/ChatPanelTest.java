package com.telmeno.pspsyhelper.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.BaseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import cn.jiguang.jmrtc.api.JMSignalingMessage;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.StandInServer;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatPanelTest extends ChatTestBase {

    /**
     * Returns the newest message in the visitor's conversation, or null while it is empty. The
     * polling conditions test for null first, so polling before anything has arrived does not
     * throw.
     */
    private static Message lastVisitorMessage() {
        List<Message> all = visitorSide().getAllMessage();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Opens the "more" panel and taps the entry with that text. */
    static void panel(MessageDetailActivity chat, String text) {
        // Opening the panel alone creates no rows: a RecyclerView only makes child views once it
        // is measured and laid out, which the next two steps do.
        chat.findViewById(R.id.addMoreView).performClick();
        RecyclerView panel = chat.findViewById(R.id.panelRecyclerView);
        // With exact 1080 x 800 specs, only entries that fit in that area become children, so an
        // entry beyond it ends in the AssertionError below.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 800);
        for (int i = 0; i < panel.getChildCount(); i++) {
            View item = panel.getChildAt(i);
            // The first child whose panelText matches the given text exactly is tapped.
            if (text.equals(((TextView) item.findViewById(R.id.panelText)).getText().toString())) {
                item.performClick();
                // Runs the work the tap posted before the caller inspects what it started.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A renamed or absent entry fails here instead of letting the test go on with nothing
        // opened.
        throw new AssertionError("no panel entry " + text);
    }

    /**
     * Builds an event at x 10 and the given y, with the event time equal to downTime, and
     * dispatches it. It returns downTime so the caller can reuse it for the MOVE, UP or CANCEL of
     * the same gesture.
     */
    private static long touch(View view, int action, long downTime, float rawY) {
        MotionEvent event = MotionEvent.obtain(downTime, downTime, action, 10, rawY, 0);
        view.dispatchTouchEvent(event);
        return downTime;
    }

    @Test
    public void holdToRecordSendsVoiceAndShortOrCancelledRecordingsDoNot() throws Exception {
        MessageDetailActivity chat = openChat();
        // Switches the input to voice mode, which shows the hold-to-talk view checked next.
        chat.findViewById(R.id.voiceView).performClick();
        View hold = chat.findViewById(R.id.contentVoiceText);
        assertEquals(View.VISIBLE, hold.getVisibility());
        // A point 10 px above the bottom of the screen, used for touches that have not slid up.
        float bottom = chat.getMScreenHeight() - 10;

        // Every later gesture starts at the previous downTime plus 2000, so each one gets a
        // distinct and increasing down time.
        long down = touch(hold, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis() + 5000, bottom);
        waitUntil(() -> chat.mAudioDialog.isShowing());
        // Real time passes here, so the recording is just over a second long.
        Thread.sleep(1100);
        touch(hold, MotionEvent.ACTION_UP, down, bottom);
        // Moves the looper clock 300 ms forward so delayed tasks queued on release can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> lastVisitorMessage() != null && lastVisitorMessage().getContent() instanceof VoiceContent);
        // 1100 ms of recording is reported as 1, so the duration is counted in whole seconds.
        assertEquals(1, ((VoiceContent) lastVisitorMessage().getContent()).getDuration());

        // released at once: too short
        down = touch(hold, MotionEvent.ACTION_DOWN, down + 2000, bottom);
        waitUntil(() -> chat.mAudioDialog.isShowing());
        touch(hold, MotionEvent.ACTION_UP, down, bottom);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> "说话时间太短".equals(ShadowToast.getTextOfLatestToast()));

        // slid up before release: cancelled
        down = touch(hold, MotionEvent.ACTION_DOWN, down + 2000, bottom);
        waitUntil(() -> chat.mAudioDialog.isShowing());
        // Moving to y 10, far above the button, switches the dialog to type 2. This is the state
        // reached before the release that cancels.
        touch(hold, MotionEvent.ACTION_MOVE, down, 10);
        assertEquals(2, chat.mAudioDialog.getType());
        touch(hold, MotionEvent.ACTION_UP, down, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The dialog closes, and the count check at the end shows that no message was sent.
        waitUntil(() -> !chat.mAudioDialog.isShowing());

        // the system takes the touch away: the recording stops as on release
        down = touch(hold, MotionEvent.ACTION_DOWN, down + 2000, bottom);
        waitUntil(() -> chat.mAudioDialog.isShowing());
        // ACTION_CANCEL has to close the dialog just as ACTION_UP does.
        touch(hold, MotionEvent.ACTION_CANCEL, down, bottom);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(() -> !chat.mAudioDialog.isShowing());
        // Of the four gestures, only the first sends, so the visitor holds exactly one message.
        assertEquals(1, visitorSide().getAllMessage().size());
    }

    @Test
    public void chatOpensOnAPhoneWithoutAProximitySensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Removes the sensor that ChatTestBase adds before every test, so the chat opens with no
        // proximity sensor at all.
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY));
        MessageDetailActivity chat = openChat();
        chat.findViewById(R.id.voiceView).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.contentVoiceText).getVisibility());
    }

    @Test
    public void albumPictureIsSentAsAnImage() throws Exception {
        MessageDetailActivity chat = openChat();
        panel(chat, "相册");
        // The album entry starts an activity for a result, with ACTION_GET_CONTENT.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(chat.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40 x 30 PNG into the cache directory, so the returned URI points to an
            // image that can be decoded.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(lastVisitorMessage().getContent() instanceof ImageContent);
    }

    @Test
    public void videoCallRingsAndHangingUpSendsTheCallCard() throws Exception {
        MessageDetailActivity chat = openChat();
        // The video chat manager is registered before the call is placed.
        com.telmeno.pspsyhelper.util.audio.OkVideoChatManager.INSTANCE.register();
        panel(chat, "音视频通话");
        chat.mPopAudioVideo.show();
        // the popup's second item: 视频通话
        java.lang.reflect.Field f = chat.mPopAudioVideo.getClass().getDeclaredField("onPopClickListener");
        f.setAccessible(true);
        ((com.telmeno.pspsyhelper.widget.pop.common.PopCommonBottom.OnPopClickListener) f.get(chat.mPopAudioVideo)).onItemClick(1, new View(chat));
        // The call page is started from the application context, so it is looked for on the
        // application's shadow, not on the chat's.
        Intent call = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AudioVideoChatActivity.class.getName(), call.getComponent().getClassName());
        AudioVideoChatActivity page = Robolectric.buildActivity(AudioVideoChatActivity.class, call).setup().get();
        assertEquals("正在等待对方接听…", ((TextView) page.findViewById(R.id.tv_state)).getText().toString());

        // The callee accepts. The state text changes only after the looper runs the callback.
        StandInServer.answerCall(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通话中", ((TextView) page.findViewById(R.id.tv_state)).getText().toString());
        // Hanging up finishes the page and sends the visitor a CustomContent card with contentType
        // "videoEvent" and reason "0".
        page.findViewById(R.id.iv_hangup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        CustomContent card = (CustomContent) lastVisitorMessage().getContent();
        assertEquals("videoEvent", card.getStringValue("contentType"));
        assertEquals("0", card.getStringValue("reason"));
    }

    @Test
    public void complaintIsStoredAndNeedsAReasonAndContent() throws Exception {
        MessageDetailActivity chat = openChat();
        panel(chat, "投诉");
        Intent intent = shadowOf(chat).getNextStartedActivity();
        ChatComplaintActivity complaint = Robolectric.buildActivity(ChatComplaintActivity.class, intent).setup().get();
        View submit = complaint.findViewById(R.id.btn_ts);
        // With no reason chosen, submitting is refused before the content is checked.
        submit.performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        complaint.findViewById(R.id.radio_group2).performClick();
        Thread.sleep(1000); // taps within a second count as one
        submit.performClick();
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.ts_content_edit)).setText("咨询中态度恶劣");
        Thread.sleep(1000);
        submit.performClick();
        waitUntil(() -> "投诉提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first row of the stub backend's complaints table holds the submitted complaint.
        com.google.gson.JsonObject stored = BackendServer.shared().state().table("complaints").get(0);
        assertEquals(VISITOR, stored.get("ReceiverID").getAsString());
        String reason = ((TextView) complaint.findViewById(R.id.text_reason2)).getText().toString();
        // Remark is the chosen reason's label, a colon and the typed content.
        assertEquals(reason + ":咨询中态度恶劣", stored.get("Remark").getAsString());
        // "more" opens the complaint list, which has to show the same Remark.
        complaint.findViewById(R.id.more).performClick();
        ComplaintList list = Robolectric.buildActivity(ComplaintList.class, shadowOf(complaint).getNextStartedActivity()).setup().get();
        waitUntil(() -> visibleTexts(list.findViewById(R.id.complaint_list)).contains(reason + ":咨询中态度恶劣"));
    }

    @Test
    public void pickedPlaceIsSentAsLocationAndAReceivedOneOpensTheRoute() throws Exception {
        MessageDetailActivity chat = openChat();
        // The property is cleared in the finally block so it does not leak into later tests in the
        // same JVM.
        System.setProperty("amap.location", "39.9088,116.3975");
        try {
            panel(chat, "位置");
            Intent started = shadowOf(chat).getNextStartedActivity();
            // Opening the map from the panel sets the map screen's static action to "send".
            assertEquals("send", MapLocationActivity.APIs.INSTANCE.getAction());
            MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, started).setup().get();
            RecyclerView places = map.findViewById(R.id.recyclerView);
            // More than two places are needed so that position 1 exists.
            waitUntil(() -> places.getAdapter().getItemCount() > 2);
            laidOut(places).findViewHolderForAdapterPosition(1).itemView.performClick();
            // The place is read from the adapter at the same position that was tapped, so the
            // assertions below compare against what the user picked.
            com.telmeno.pspsyhelper.entity.LocationBean picked = (com.telmeno.pspsyhelper.entity.LocationBean)
                    ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) places.getAdapter()).getData().get(1);
            map.findViewById(R.id.sendText).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            cn.jpush.im.android.api.content.LocationContent sent = (cn.jpush.im.android.api.content.LocationContent) lastVisitorMessage().getContent();
            assertEquals(picked.getMTitle(), sent.getStringExtra("name"));
            // The sent latitude has to equal the picked point's latitude within 1e-6.
            assertEquals(picked.getPoint().getLatitude(), sent.getLatitude().doubleValue(), 1e-6);
        } finally {
            System.clearProperty("amap.location");
        }

        // An incoming location with latitude 31.2304, longitude 121.4737, scale 16 and an address,
        // plus a "name" extra.
        cn.jpush.im.android.api.content.LocationContent place = new cn.jpush.im.android.api.content.LocationContent(31.2304, 121.4737, 16, "上海市黄浦区");
        place.setStringExtra("name", "外滩");
        StandInServer.deliverFrom(VISITOR, place);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the bubble of the newest row opens the map with action "route" and the name
        // taken from the message's extra.
        row(chat, chat.getListData().size() - 1).findViewById(R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("route", MapLocationActivity.APIs.INSTANCE.getAction());
        assertEquals("外滩", MapLocationActivity.APIs.INSTANCE.getName());
    }

    @Test
    public void anIncomingCallCanBeRefused() {
        com.telmeno.pspsyhelper.util.audio.OkVideoChatManager.INSTANCE.register();
        StandInServer.callFrom(VISITOR, JMSignalingMessage.MediaType.AUDIO);
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AudioVideoChatActivity page = Robolectric.buildActivity(AudioVideoChatActivity.class, call).setup().get();
        assertEquals("邀请你进行语音通话", ((TextView) page.findViewById(R.id.tv_state)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The accept and refuse labels must both have a height and end inside the root view, so
        // they are fully on screen.
        for (int id : new int[]{R.id.tv_accept, R.id.tv_refuse}) {
            View label = page.findViewById(id);
            int[] at = new int[2];
            label.getLocationInWindow(at);
            assertTrue(label.getHeight() > 0 && at[1] + label.getHeight() <= label.getRootView().getHeight());
        }
        // Refusing finishes the call page.
        page.findViewById(R.id.iv_refuse).performClick();
        assertTrue(page.isFinishing());
    }
}
