package com.telmeno.pspsyhelper.ui.activity.consult;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MsgForwardActivityTest extends ChatTestBase {

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aMessageIsForwardedToAnotherContactFromTheList() throws Exception {
        StandInServer.deliverFrom("U2002", new TextContent("李四的消息"));
        MessageDetailActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.contentEdit)).setText("转给你看看");
        chat.findViewById(R.id.sendView).performClick();
        chat.getMPopupList().setMsgPosition(chat.getListData().size() - 1);
        chat.getMPopupList().setItemData(java.util.Arrays.asList("转发"));
        new PopupItemClickListener(chat).onItemClick(null, null, 0, 0);

        Intent forward = shadowOf(chat).getNextStartedActivity();
        MsgForwardActivity contacts = Robolectric.buildActivity(MsgForwardActivity.class, forward).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View li = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains("李四的消息")) li = list.getChildAt(i);
        }
        li.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();

        Intent next = shadowOf(contacts).getNextStartedActivity();
        openChat(next);
        List<Message> toLi = StandInServer.conversationOf("U2002", ME).getAllMessage();
        assertEquals("转给你看看", ((TextContent) toLi.get(toLi.size() - 1).getContent()).getText());
    }
}
