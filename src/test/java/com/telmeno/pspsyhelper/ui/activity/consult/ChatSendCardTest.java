/*
 * Checks that content picked from the chat's panel comes back to the chat as a custom card
 * message, once per send. Scales are found through the panel's own search and learning materials
 * through the self tab's search. Each screen is built from the intent the previous one started.
 * lastCard and the final loop read the visitor side's messages and their contentType, title and
 * itemID values. sendMaterial returns the chat opened from the material screen, so a second send
 * starts from it and each earlier chat is expected to be finishing.
 */
package com.telmeno.pspsyhelper.ui.activity.consult;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity;
import com.telmeno.pspsyhelper.ui.activity.self.SelfGlobalSearchActivity;
import com.telmeno.pspsyhelper.ui.activity.test.PaperInfoActivity;
import com.telmeno.pspsyhelper.ui.fragment.test.TestTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatSendCardTest extends ChatTestBase {

    private static CustomContent lastCard() {
        // The card is the newest message on the visitor side; the cast throws ClassCastException
        // if that message is not custom content.
        List<Message> all = visitorSide().getAllMessage();
        return (CustomContent) all.get(all.size() - 1).getContent();
    }

    @Test
    public void aScaleFoundFromTheChatIsSentAsACard() throws Exception {
        MessageDetailActivity chat = openChat();
        ChatPanelTest.panel(chat, "量表");
        MsgTestSearchActivity search = Robolectric.buildActivity(MsgTestSearchActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        EditText key = search.findViewById(R.id.searchEdit);
        RecyclerView papers = search.findViewById(R.id.rv_paper_list);
        // The wait expects results only for 焦虑, so the middle key checks that a miss empties the
        // list, and the repeated key that the list fills again.
        for (String text : new String[]{"焦虑", "不存在的量表", "焦虑"}) {
            key.setText(text);
            key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Compares whether the list has items with whether results are expected for this key.
            waitUntil(() -> (papers.getAdapter().getItemCount() > 0) == text.equals("焦虑"));
        }
        laidOut(papers).getChildAt(0).performClick();
        PaperInfoActivity info = Robolectric.buildActivity(PaperInfoActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        android.widget.TextView send = info.findViewById(R.id.btn_add);
        // Opened from the chat, the paper screen's button reads 发送量表 instead of its usual label.
        assertEquals("发送量表", send.getText().toString());
        send.performClick();
        // Idling lets the send's posted work reach the conversation before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        CustomContent card = lastCard();
        assertEquals("scale", card.getStringValue("contentType"));
        assertEquals("焦虑自评量表(SAS)", card.getStringValue("title"));
        // P1 is the id the server gives this scale.
        assertEquals("P1", card.getStringValue("itemID"));
    }

    /**
     * From the chat's 学习资料: finds the material by key, sends it, and opens the chat it goes back
     * to. The search screen is built from its intent after the self tab's search was started too,
     * as when the system recreates it.
     */
    private MessageDetailActivity sendMaterial(MessageDetailActivity chat, String key) throws Exception {
        ChatPanelTest.panel(chat, "学习资料");
        Intent fromChat = shadowOf(chat).getNextStartedActivity();
        SelfGlobalSearchActivity.Companion.actionStart(chat, null, "0", "");
        SelfGlobalSearchActivity search = Robolectric.buildActivity(SelfGlobalSearchActivity.class, fromChat).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        // Moves the clock 600 ms so any search that typing schedules with a delay runs; no editor
        // action is sent here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil(() -> found.getAdapter().getItemCount() > 0);
        laidOut(found).getChildAt(0).performClick();
        // The first result opens either an article or a video screen.
        Activity material = TestTabTest.next(search);
        // Articles are shared through the toolbar's share_to_chat item, videos through the
        // sendVideo button.
        if (material instanceof ArticleDetailsActivity) {
            ((Toolbar) material.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share_to_chat, 0);
        } else {
            material.findViewById(R.id.sendVideo).performClick();
        }
        MessageDetailActivity back = openChat(shadowOf(material).getNextStartedActivity());
        destroyFinished();
        // Idling lets the rebuilt chat's posted work, including the card's arrival, run before it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return back;
    }

    @Test
    public void materialFoundFromTheChatArrivesOnceInIt() throws Exception {
        MessageDetailActivity chat = openChat();
        // 抑郁 finds an article and 督导 a video, as the card titles below show.
        MessageDetailActivity afterArticle = sendMaterial(chat, "抑郁");
        sendMaterial(afterArticle, "督导");
        List<String> cards = new ArrayList<>();
        for (Message m : visitorSide().getAllMessage()) {
            CustomContent card = (CustomContent) m.getContent();
            cards.add(card.getStringValue("contentType") + " " + card.getStringValue("title"));
        }
        // Exactly two cards, in send order; a duplicate from the rebuilt search screen would add a
        // third.
        assertEquals(Arrays.asList("art 认识抑郁症", "video 个案督导示范"), cards);
        // Each send must leave the chat it started from finishing.
        assertTrue(chat.isFinishing());
        assertTrue(afterArticle.isFinishing());
    }
}
