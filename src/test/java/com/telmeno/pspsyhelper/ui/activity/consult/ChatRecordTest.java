/*
 * Checks the chat-history screens against messages placed directly in the server's messages table:
 * the calendar of days, one day's records, and all records. stored writes a row whose message
 * field is a JSON string in the message format the app uploads, with the time in seconds there and
 * in milliseconds in msg_ctime. text Base64-encodes a text body the same way. Each test opens a
 * chat with ChatTestBase's openChat, picks 聊天记录 on the panel, and builds each next screen from the
 * intent the previous one started. laidOut is called before reading or clicking rows.
 */
package com.telmeno.pspsyhelper.ui.activity.consult;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatRecordTest extends ChatTestBase {

    /** A message the server keeps, as Message/PostSubmitIM stores it; seconds since the epoch. */
    private static void stored(String id, long seconds, String type, String body) {
        // body is inserted raw, so it must already be a JSON object, such as text() returns or the
        // file literal.
        String message = "{\"msgid\":\"" + id + "\",\"from_id\":\"" + VISITOR + "\",\"from_name\":\"张三\",\"target_id\":\"" + ME
                + "\",\"msg_type\":\"" + type + "\",\"create_time\":\"" + seconds + "\",\"msg_body\":" + body + "}";
        JsonObject row = new JsonObject();
        // msg_ctime is the same instant in milliseconds, made by appending "000" to the seconds:
        // 1717300000 becomes "1717300000000".
        for (String[] kv : new String[][]{{"msgid", id}, {"msg_type", type}, {"from_id", VISITOR}, {"target_id", ME},
                {"msg_ctime", seconds + "000"}, {"msg_text", ""}, {"message", message}, {"messageapp", "1"}}) row.addProperty(kv[0], kv[1]);
        BackendServer.shared().state().table("messages").add(row);
    }

    /** A text body as the app's sync uploads it: Base64. */
    private static String text(String t) {
        // Uses java.util.Base64 on the UTF-8 bytes, which runs on the test JVM without Android's
        // own encoder.
        return "{\"text\":\"" + java.util.Base64.getEncoder().encodeToString(t.getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "\"}";
    }

    @Test
    public void historyIsGroupedByMonthAndDayAndADayShowsItsRecords() throws Exception {
        stored("m1", 1714540000L, "text", text("五月的话"));                        // 2024-05-01
        stored("m2", 1717300000L, "text", text("六月的话"));                        // 2024-06-02
        // A file record whose localPath points at no file, used below for the expired-file case.
        stored("m3", 1717310000L, "file", "{\"fileName\":\"a.pdf\",\"localPath\":\"/nowhere/a.pdf\",\"serverMessageId\":\"9\"}");
        MessageDetailActivity chat = openChat();
        ChatPanelTest.panel(chat, "聊天记录");
        Intent intent = shadowOf(chat).getNextStartedActivity();
        ChatRecordDetailActivity calendar = Robolectric.buildActivity(ChatRecordDetailActivity.class, intent).setup().get();
        ExpandableListView days = calendar.findViewById(R.id.date_list);
        // The three records fall in two months, so two groups are expected.
        waitUntil(() -> days.getExpandableListAdapter().getGroupCount() == 2);
        laidOut(days);
        List<String> texts = AppTest.visibleTexts(days);
        // The newest month comes first; only its group is expanded, showing its one day, while the
        // older month stays collapsed.
        assertEquals("[2024-06, 2024-06-02, 2024-05]", texts.toString());

        // In the flattened list, position 1 is the first day row under the expanded group.
        days.performItemClick(days.getChildAt(1), 1, 0);
        Intent day = shadowOf(calendar).getNextStartedActivity();
        ChatRecoedAllActivity records = Robolectric.buildActivity(ChatRecoedAllActivity.class, day).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        laidOut(list);
        // That day holds two records, the text and the file.
        assertEquals(2, list.getAdapter().getItemCount());
        // Goes to the previous day that has records, skipping the empty days in between.
        records.findViewById(R.id.left).performClick();   // the day before with records
        assertEquals("2024-05-01", ((android.widget.TextView) records.findViewById(R.id.title_date)).getText().toString());
        assertTrue(AppTest.visibleTexts(laidOut(list)).contains("五月的话"));
        // Back to the later day, whose file row is clicked next.
        records.findViewById(R.id.right).performClick();

        // the file, no longer on this phone
        laidOut(list);
        // Clicks the content view of each row that does not show the text record, which leaves
        // only the file row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.content);
            if (content != null && !AppTest.visibleTexts(list.getChildAt(i)).contains("六月的话")) content.performClick();
        }
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(OpenFileActivity.class.getName(), open.getComponent().getClassName());
        OpenFileActivity file = Robolectric.buildActivity(OpenFileActivity.class, open).setup().get();
        // The file at localPath is missing, so the opener shows this toast and finishes.
        assertEquals("文件已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(file.isFinishing());

        // the day's screen, recreated by the system from its intent after 查看全部 opened, still shows its day
        calendar.findViewById(R.id.all_chat_record).performClick();
        ChatRecoedAllActivity again = Robolectric.buildActivity(ChatRecoedAllActivity.class, day).setup().get();
        // The title must still come from the intent's day.
        assertEquals("2024-06-02", ((android.widget.TextView) again.findViewById(R.id.title_date)).getText().toString());
    }

    /**
     * The chat's 聊天记录, then 查看全部, waited on until its first page is in. The screen is not
     * shown on a window: only laidOut makes rows, so the older page that the rows ask for can't
     * arrive before a test's checks.
     */
    private RecyclerView allRecords() throws Exception {
        MessageDetailActivity chat = openChat();
        ChatPanelTest.panel(chat, "聊天记录");
        ChatRecordDetailActivity calendar = Robolectric.buildActivity(ChatRecordDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        calendar.findViewById(R.id.all_chat_record).performClick();
        // create, start and resume stop short of setup's visible step, so the screen is never
        // attached to a window.
        ChatRecoedAllActivity records = Robolectric.buildActivity(ChatRecoedAllActivity.class, shadowOf(calendar).getNextStartedActivity()).create().start().resume().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void allRecordsOpenOnTheNewestTwentyInTimeOrder() throws Exception {
        // Twenty-five text records one minute apart, with n1 the oldest.
        for (int i = 1; i <= 25; i++) stored("n" + i, 1717300000L + i * 60, "text", text("第" + i + "条"));
        RecyclerView list = allRecords();
        List<String> texts = AppTest.visibleTexts(laidOut(list));
        // The newest record is last: the list runs in time order.
        assertEquals("第25条", texts.get(texts.size() - 1));
        list.scrollToPosition(0);
        texts = AppTest.visibleTexts(laidOut(list));
        // The first page holds the newest twenty, from 6 to 25 (25 - 20 + 1 = 6), so 5 is not
        // loaded and 6 comes before 7.
        assertTrue(texts.indexOf("第6条") >= 0 && texts.indexOf("第6条") < texts.indexOf("第7条"));
        assertFalse(texts.contains("第5条"));
    }

    @Test
    public void anOlderPlainTextRecordShowsAsItIs() throws Exception {
        // A body that text() did not encode must still be shown as written.
        stored("p1", 1717300000L, "text", "{\"text\":\"good\"}");
        assertTrue(AppTest.visibleTexts(laidOut(allRecords())).contains("good"));
    }
}
