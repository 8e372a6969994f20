package com.telmeno.pspsyhelper.ui.activity.consult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.mine.SendToChatBean;
import com.telmeno.pspsyhelper.core.MessageEventBus;
import com.telmeno.pspsyhelper.entity.LocationBean;
import com.telmeno.pspsyhelper.entity.MessageDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MsgForwardActivityTest extends ChatTestBase {

    /** Taps the contact whose row shows that text and sends in the dialog that opens. */
    private static void sendTo(MsgForwardActivity contacts, String text) {
        // The list is laid out first so that its rows exist as children.
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        laidOut(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The last row that contains the text wins, and a match has to exist before the row is
            // clicked.
            if (visibleTexts(list.getChildAt(i)).contains(text)) row = list.getChildAt(i);
        }
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_right in the dialog the tap opened confirms the send.
        dialog.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void aMessageIsForwardedToAnotherContactFromTheList() throws Exception {
        // A message from U2002 creates a second conversation, which is why the forward list below
        // waits for two entries.
        StandInServer.deliverFrom("U2002", new TextContent("李四的消息"));
        MessageDetailActivity chat = openChat();
        // a place picked on the map
        EventBus.getDefault().post(new MessageEventBus(16, new LocationBean(new LatLonPoint(39.9087, 116.3975), "天安门", "北京市东城区东长安街", true), null));
        // After idling, the chat's last list item is the location posted on the bus, which is the
        // item forwarded next.
        shadowOf(Looper.getMainLooper()).idle();
        chat.getMPopupList().setMsgPosition(chat.getListData().size() - 1);
        // The popup is aimed at the last item and given a single entry, so clicking index 0
        // chooses "转发".
        chat.getMPopupList().setItemData(java.util.Arrays.asList("转发"));
        new PopupItemClickListener(chat).onItemClick(null, null, 0, 0);

        Intent forward = shadowOf(chat).getNextStartedActivity();
        ActivityController<MsgForwardActivity> screen = Robolectric.buildActivity(MsgForwardActivity.class, forward).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        assertTrue(visibleTexts(list).contains("张丽"));
        sendTo(screen.get(), "李四的消息");

        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        openChat(next);
        // The forward screen is not in the list that ChatTestBase closes, so it is destroyed here.
        // openChat registers the chat it started for closing.
        screen.pause().stop().destroy();
        List<Message> toLi = StandInServer.conversationOf("U2002", ME).getAllMessage();
        // The forwarded location keeps its "name" extra in the conversation with U2002.
        assertEquals("天安门", ((LocationContent) toLi.get(toLi.size() - 1).getContent()).getStringExtra("name"));

        // the chat it was forwarded from goes on
        StandInServer.deliverFrom(VISITOR, new TextContent("收到"));
        shadowOf(Looper.getMainLooper()).idle();
        // The source chat still receives, and shows the new text in its last row.
        assertTrue(visibleTexts(row(chat, chat.getListData().size() - 1)).contains("收到"));
    }

    @Test
    public void aScaleSharedToAContactComesAfterTheirHistory() throws Exception {
        // An earlier message, so the shared scale has to appear after it.
        StandInServer.deliverFrom(VISITOR, new TextContent("早些的消息"));
        // what 测评 → a scale → 分享 hands on
        Activity info = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDetailBean scale = new MessageDetailBean();
        scale.setType(18);
        MsgForwardActivity.APIs.INSTANCE.actionStart(info, scale, new SendToChatBean.DataBean("焦虑自评量表(SAS)", "P1", "", "", "scale", "", 18));
        MsgForwardActivity contacts = Robolectric.buildActivity(MsgForwardActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // Only the visitor has a conversation, so there is exactly one contact.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        sendTo(contacts, "早些的消息");
        waitUntil(() -> contacts.isFinishing());

        MessageDetailActivity chat = openChat(shadowOf(contacts).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        int last = chat.getListData().size() - 1;
        assertEquals("焦虑自评量表(SAS)", ((CustomContent) chat.getListData().get(last).getMessage().getContent()).getStringValue("title"));
        // The scale is the last item and the earlier text comes directly before it.
        assertEquals("早些的消息", chat.getListData().get(last - 1).getTextContent());
    }

    @Test
    public void aSharedTextIsRefusedWithAToast() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "一段文字")
                .setClass(RuntimeEnvironment.getApplication(), MsgForwardActivity.class);
        // A text/plain ACTION_SEND is refused with a toast as soon as the screen is set up.
        Robolectric.buildActivity(MsgForwardActivity.class, share).setup();
        assertEquals("暂不支持发送该类型消息", ShadowToast.getTextOfLatestToast());
    }
}
