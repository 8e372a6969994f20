package com.telmeno.pspsyhelper.ui.activity.consult;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.entity.MessageListBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.robolectric.shadows.ShadowSensor;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.StandInServer;
import cn.jpush.im.api.BasicCallback;

import static org.robolectric.Shadows.shadowOf;

/** The counsellor U1001 logged in to the IM stand-in, chatting with visitor U2001. */
public abstract class ChatTestBase extends AppTest {
    static final String ME = "U1001";
    static final String VISITOR = "U2001";

    @Before
    public void logInToIm() {
        // Cleared before each test, so conversations and message counts never carry over from an
        // earlier test.
        StandInServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        JMessageClient.init(app, true);
        // The result code is dropped, so a failed register or login only shows later, as a failing
        // step.
        BasicCallback ignore = new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        };
        JMessageClient.register(ME, ME, ignore);
        JMessageClient.login(ME, ME, ignore);
        // Saved under the same ID the IM login used.
        SharedPreferUtil.saveSharedValue("UserID", ME);
        SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "1");
        // the phone's proximity sensor, which OkAudioManager uses to switch to the earpiece
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        // Granted up front so the screens' permission checks pass without a request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /** Opens the chat as VisitorDetailsActivity's chat button does. */
    MessageDetailActivity openChat() {
        Application app = RuntimeEnvironment.getApplication();
        // actionStart only records the intent on the application; the next lines pick it up and
        // build the activity from it.
        MessageDetailActivity.APIs.INSTANCE.actionStart(app, new MessageListBean(VISITOR, "张三", "", null, "", 0), null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MessageDetailActivity> chat = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup();
        // Recorded so closeChats or destroyFinished destroys it.
        opened.add(chat);
        return chat.get();
    }

    /** Opens a chat from an intent another screen started. */
    MessageDetailActivity openChat(Intent intent) {
        ActivityController<MessageDetailActivity> chat = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup();
        // Recorded so closeChats or destroyFinished destroys it.
        opened.add(chat);
        return chat.get();
    }

    /** Chats left open would go on hearing the EventBus in the next test. */
    private final List<ActivityController<MessageDetailActivity>> opened = new ArrayList<>();

    /** Destroys the chats another screen finished, as Android does. */
    void destroyFinished() {
        // Removes through the iterator while looping, so a chat destroyed here is not destroyed
        // again in closeChats.
        for (Iterator<ActivityController<MessageDetailActivity>> it = opened.iterator(); it.hasNext(); ) {
            ActivityController<MessageDetailActivity> chat = it.next();
            if (chat.get().isFinishing()) {
                chat.pause().stop().destroy();
                it.remove();
            }
        }
    }

    @After
    public void closeChats() {
        for (ActivityController<MessageDetailActivity> chat : opened) chat.pause().stop().destroy();
    }

    /** The visitor's side of the chat. */
    static Conversation visitorSide() {
        return StandInServer.conversationOf(VISITOR, ME);
    }

    /** Lays the view out on a 1080 x 1920 screen, so that a list makes its rows. */
    static <T extends View> T laidOut(T list) {
        // EXACTLY specs fix the size at 1080 x 1920 whatever the view's own layout params say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static View row(MessageDetailActivity chat, int position) {
        RecyclerView list = chat.findViewById(com.telmeno.pspsyhelper.R.id.recyclerView);
        // Only rows that fit in the 1920 px height get a holder; for any other position the lookup
        // is null and this throws.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
