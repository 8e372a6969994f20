/*
 * Drives the chat screen MessageDetailActivity through its own views: text is typed into
 * contentEdit and sent with sendView, visitor messages arrive through StandInServer.deliverFrom,
 * and rows are acted on through their long-press menu. The helpers find rows in chat.getListData()
 * by text content. They reach the menu's items through the private popupWindow field of
 * ChatMsgPopupList. Results are checked on the visitor's side through
 * visitorSide().getAllMessage() and on screen through visibleTexts. Where an update lands later,
 * the tests poll with waitUntil.
 */
package com.telmeno.pspsyhelper.ui.activity.consult;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.entity.MessageDetailBean;
import com.telmeno.pspsyhelper.widget.pop.ChatMsgPopupList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageDetailActivityTest extends ChatTestBase {

    /**
     * Sets the text before clicking send, so the click acts on exactly this string; a blank string
     * lets a test check that nothing goes out.
     */
    private static void send(MessageDetailActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.contentEdit)).setText(text);
        chat.findViewById(R.id.sendView).performClick();
    }

    /**
     * Takes the newest message on the visitor's side and casts its content to TextContent; an
     * empty list or a non-text newest message makes this throw.
     */
    private static String lastVisitorText() {
        List<Message> all = visitorSide().getAllMessage();
        return ((TextContent) all.get(all.size() - 1).getContent()).getText();
    }

    /**
     * Scans from the end so the newest row wins when a text appears more than once, and fails the
     * test instead of returning -1.
     */
    private static int rowOf(MessageDetailActivity chat, String text) {
        for (int i = chat.getListData().size() - 1; i >= 0; i--) {
            if (text.equals(chat.getListData().get(i).getTextContent())) return i;
        }
        throw new AssertionError("no row " + text);
    }

    /** Long-presses a row's message and taps an item of the menu that opens. */
    private static void menu(MessageDetailActivity chat, int position, String item) throws Exception {
        // The long click must come first: it opens the menu whose content view is read next.
        row(chat, position).findViewById(R.id.content).performLongClick();
        // popupWindow is private to ChatMsgPopupList, so it is read by reflection after
        // setAccessible(true).
        Field field = ChatMsgPopupList.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        ViewGroup bar = (ViewGroup) ((PopupWindow) field.get(chat.mPopupList)).getContentView();
        // Only direct TextView children of the menu bar are compared; the first whose text equals
        // item is clicked and the search stops.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && item.equals(((TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    @Test
    public void textIsSentReceivedAndQuotedButBlankTextIsNot() throws Exception {
        MessageDetailActivity chat = openChat();
        send(chat, "你好，我是咨询师");
        assertEquals("你好，我是咨询师", lastVisitorText());

        // The visitor's message arrives asynchronously, so the test polls until the list draws it
        // instead of asserting at once.
        StandInServer.deliverFrom(VISITOR, new TextContent("老师好"));
        waitUntil(() -> visibleTexts(chat.findViewById(R.id.recyclerView)).contains("老师好"));

        // 引用 shows the quote bar. Sending then hides it, and the sent row appears with the quoted
        // text after 引用：.
        menu(chat, rowOf(chat, "老师好"), "引用");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.cl_quote).getVisibility());
        send(chat, "请说");
        assertEquals(View.GONE, chat.findViewById(R.id.cl_quote).getVisibility());
        waitUntil(() -> visibleTexts(chat.findViewById(R.id.recyclerView)).contains("引用：老师好"));

        // Counting before and after sending three spaces proves that blank input adds no message
        // on the visitor's side.
        int count = visitorSide().getAllMessage().size();
        send(chat, "   ");
        assertEquals(count, visitorSide().getAllMessage().size());
    }

    @Test
    public void emojiGoesIntoTheInputAndOlderMessagesLoadOnPull() throws Exception {
        // Twenty-five messages are delivered before the chat opens, so the new-message button must
        // read 25条新消息.
        for (int i = 0; i < 25; i++) StandInServer.deliverFrom(VISITOR, new TextContent("消息" + i));
        MessageDetailActivity chat = openChat();
        assertEquals("25条新消息", ((TextView) chat.findViewById(R.id.btn_seeNewMsg)).getText().toString());
        chat.findViewById(R.id.btn_seeNewMsg).performClick();
        row(chat, 0);
        // The button is checked as GONE only after the main looper clock moves 600 ms, which gives
        // a delayed hide time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, chat.findViewById(R.id.btn_seeNewMsg).getVisibility());
        // The oldest message, 消息0, must be among the rows; rowOfOrMinus returns -1 rather than
        // failing, so the check is a plain comparison.
        assertTrue(rowOfOrMinus(chat, "消息0") >= 0);

        // The emoji pages are the ViewPager that is the first child of emojiBanner; its adapter is
        // set later, hence the wait before using it.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((ViewGroup) chat.findViewById(R.id.emojiBanner)).getChildAt(0);
        waitUntil(() -> pager.getAdapter() != null);
        // Opening the emoji panel must show emojiContainer and leave the soft keyboard hidden.
        chat.findViewById(R.id.emotionView).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emojiContainer).getVisibility());
        assertFalse(shadowOf((InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // the last page: an emoji, then its delete key
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        View emoji = chat.findViewById(R.id.emojiContainer);
        // Measuring and laying out the panel at 1080 px wide and its own layout height gives the
        // pages a size, so each page's RecyclerView creates child views to click.
        emoji.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(emoji.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        emoji.layout(0, 0, 1080, emoji.getLayoutParams().height);
        android.support.v7.widget.RecyclerView page = null;
        // Keeps the last pager child whose list uses chat.emojiAdapter; if none does, page stays
        // null and the click below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.support.v7.widget.RecyclerView list = pager.getChildAt(i).findViewById(R.id.emojiRecyclerView);
            if (list.getAdapter() == chat.emojiAdapter) page = list;
        }
        EditText input = chat.findViewById(R.id.contentEdit);
        // The first child is an emoji: clicking it puts exactly its emojiText into the empty
        // input.
        page.getChildAt(0).performClick();
        assertEquals(((TextView) page.getChildAt(0).findViewById(R.id.emojiText)).getText().toString(), input.getText().toString());
        assertTrue(input.getText().length() > 0);
        // The last child acts as a delete key: one press removes the single emoji and leaves the
        // input empty.
        page.getChildAt(page.getChildCount() - 1).performClick();
        assertEquals("", input.getText().toString());
    }

    /**
     * Scans from the start and returns -1 when no row matches, so callers can test for presence
     * without failing.
     */
    private static int rowOfOrMinus(MessageDetailActivity chat, String text) {
        for (int i = 0; i < chat.getListData().size(); i++) {
            if (text.equals(chat.getListData().get(i).getTextContent())) return i;
        }
        return -1;
    }

    @Test
    public void copyRetractAndForwardFromTheMessageMenu() throws Exception {
        MessageDetailActivity chat = openChat();
        // The embedded quote marks must come back unchanged through the clipboard and through the
        // retracted draft.
        send(chat, "要撤回的\"话\"");
        menu(chat, rowOf(chat, "要撤回的\"话\""), "复制");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("要撤回的\"话\"", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 转发 starts MsgForwardActivity; the check reads the intent that was started without
        // running that screen.
        menu(chat, rowOf(chat, "要撤回的\"话\""), "转发");
        assertEquals(MsgForwardActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // The position is read before retracting because the row keeps its place and only changes
        // type to TYPE_RETRACTED_ME.
        int position = rowOf(chat, "要撤回的\"话\"");
        menu(chat, position, "撤回");
        assertEquals(MessageDetailBean.TYPE_RETRACTED_ME, chat.getListData().get(position).getType());
        List<Message> all = visitorSide().getAllMessage();
        // Retracting leaves a PromptContent as the newest message on the visitor's side.
        assertTrue(all.get(all.size() - 1).getContent() instanceof PromptContent);
        waitUntil(() -> visibleTexts(chat.findViewById(R.id.recyclerView)).contains("你撤回了一条消息"));
        // Clicking the retracted row's content puts the original text back into the input.
        row(chat, position).findViewById(R.id.content).performClick();
        assertEquals("要撤回的\"话\"", ((EditText) chat.findViewById(R.id.contentEdit)).getText().toString());
    }
}
