package com.telmeno.pspsyhelper.ui.activity.consult;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity;
import com.telmeno.pspsyhelper.ui.activity.self.SelfGlobalSearchActivity;
import com.telmeno.pspsyhelper.ui.activity.test.PaperInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChatSendCardTest extends ChatTestBase {

    private static CustomContent lastCard() {
        List<Message> all = visitorSide().getAllMessage();
        return (CustomContent) all.get(all.size() - 1).getContent();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aScaleFoundFromTheChatIsSentAsACard() throws Exception {
        MessageDetailActivity chat = openChat();
        ChatPanelTest.panel(chat, "量表");
        MsgTestSearchActivity search = Robolectric.buildActivity(MsgTestSearchActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        EditText key = search.findViewById(R.id.searchEdit);
        key.setText("焦虑");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView papers = search.findViewById(R.id.rv_paper_list);
        waitUntil(() -> papers.getAdapter().getItemCount() > 0);
        laidOut(papers).getChildAt(0).performClick();
        PaperInfoActivity info = Robolectric.buildActivity(PaperInfoActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        android.widget.TextView send = info.findViewById(R.id.btn_add);
        assertEquals("发送量表", send.getText().toString());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomContent card = lastCard();
        assertEquals("scale", card.getStringValue("contentType"));
        assertEquals("焦虑自评量表(SAS)", card.getStringValue("title"));
        assertEquals("P1", card.getStringValue("itemID"));
    }

    @Test
    public void anArticleFoundFromTheChatIsSentIntoIt() throws Exception {
        MessageDetailActivity chat = openChat();
        ChatPanelTest.panel(chat, "学习资料");
        SelfGlobalSearchActivity search = Robolectric.buildActivity(SelfGlobalSearchActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("抑郁");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil(() -> found.getAdapter().getItemCount() > 0);
        laidOut(found).getChildAt(0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, open).setup().get();
        android.support.v7.widget.Toolbar bar = article.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.share_to_chat, 0);
        Intent back = shadowOf(article).getNextStartedActivity();
        openChat(back);
        shadowOf(Looper.getMainLooper()).idle();
        CustomContent card = lastCard();
        assertEquals("art", card.getStringValue("contentType"));
        assertEquals("认识抑郁症", card.getStringValue("title"));
    }
}
