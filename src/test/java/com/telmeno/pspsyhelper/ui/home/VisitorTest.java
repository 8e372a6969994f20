/*
 * Tests visitor profiles and consultation records, reached from the visitor card in the home tab's
 * header. visitors opens the full visitor list and waits for its three seeded visitors; details
 * then opens one visitor's profile by name. Screens started for a result are handled in a fixed
 * order: forResult builds the child without consuming the recorded start, the test acts in it, and
 * returnResult then consumes that start and hands the child's result back. Assertions check the
 * visible texts, toasts, started intents and the values the stub server stored.
 */
package com.telmeno.pspsyhelper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.ui.activity.home.AddLabelActivity;
import com.telmeno.pspsyhelper.ui.activity.home.ConsultRecordListActivity;
import com.telmeno.pspsyhelper.ui.activity.home.ConsultRecordPreviewActivity;
import com.telmeno.pspsyhelper.ui.activity.home.FillInActivity;
import com.telmeno.pspsyhelper.ui.activity.home.FillInConsultRecordActivity;
import com.telmeno.pspsyhelper.ui.activity.home.TotalVisitorActivity;
import com.telmeno.pspsyhelper.ui.activity.home.VisitorDetailsActivity;
import com.telmeno.pspsyhelper.ui.activity.test.TestReportActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Visitors and consultation records, from the home tab's visitor card. */
@Config(qualifiers = "w400dp-h1000dp")
public class VisitorTest extends AppTest {

    /**
     * Counts adapter data, so rows not laid out are counted too.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static TotalVisitorActivity visitors() throws Exception {
        HomeTabTest.login("3");
        MainActivity main = HomeTabTest.home();
        HomeTabTest.headerOf(main).findViewById(R.id.cv_visitor).performClick();
        TotalVisitorActivity total = HomeTabTest.follow(main, TotalVisitorActivity.class);
        RecyclerView list = total.findViewById(R.id.recyclerView);
        // Waits until all three seeded visitors have loaded.
        waitUntil(() -> rows(list) == 3);
        return total;
    }

    /** The profile of the visitor on the given row of the list (newest first: 张丽, 赵..., 王小明). */
    private static VisitorDetailsActivity details(String name) throws Exception {
        TotalVisitorActivity total = visitors();
        RecyclerView list = total.findViewById(R.id.recyclerView);
        // Clicks each row showing the name; follow then requires that a VisitorDetailsActivity was
        // started.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(name)) list.getChildAt(i).performClick();
        }
        return HomeTabTest.follow(total, VisitorDetailsActivity.class);
    }

    /** Runs the screen started for result, lets it act, and hands its result back. */
    private static <T extends Activity> T forResult(Activity from, Class<T> type) {
        // Peeks rather than takes, so the start stays recorded for returnResult.
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }

    private static void returnResult(Activity from, Activity child) {
        // Takes the start forResult left in place and delivers the child's result code and data
        // for it; unlike back in the test tab, no looper is idled here.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void visitorsAreListedWithTheirTagsAndSearchedFromTheKeyboard() throws Exception {
        TotalVisitorActivity total = visitors();
        RecyclerView list = total.findViewById(R.id.recyclerView);
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("王小明", "焦虑", "失眠", "家庭关系")));
        EditText search = total.findViewById(R.id.et_select);
        search.setText("王小明");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search from the keyboard narrows the list to the one matching visitor.
        waitUntil(() -> rows(list) == 1);
        assertTrue(visibleTexts(list).contains("王小明"));
    }

    @Test
    public void profileShowsTheVisitorAndTheLastReportsWhichOpen() throws Exception {
        VisitorDetailsActivity details = details("王小明");
        assertTrue(visibleTexts(details.findViewById(android.R.id.content)).containsAll(Arrays.asList("王小明", "男", "未婚", "焦虑")));
        RecyclerView reports = details.findViewById(R.id.recyclerView);
        // The profile lists the visitor's two latest reports; the first one opens
        // TestReportActivity after an asynchronous step, hence the poll.
        waitUntil(() -> rows(reports) == 2);
        reports.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(TestReportActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atMostFourTagsAreSavedAndShownOnTheProfile() throws Exception {
        VisitorDetailsActivity details = details("王小明");
        details.findViewById(R.id.btn_add_label).performClick();
        AddLabelActivity label = forResult(details, AddLabelActivity.class);
        RecyclerView tags = label.findViewById(R.id.recyclerView);
        // The tag screen offers six tags, two of them already set on this visitor.
        waitUntil(() -> rows(tags) == 6);
        for (int i = 2; i < 5; i++) tags.getChildAt(i).performClick();  // 焦虑, 失眠 taken: 情绪低落, 人际困扰, then a fifth
        // The third new click would make five tags, so it is refused with the limit toast and four
        // stay chosen.
        assertEquals("最多选择4个标签", ShadowToast.getTextOfLatestToast());
        label.findViewById(R.id.tv_save).performClick();
        waitUntil(label::isFinishing);
        // Saving stores the four tags on the server joined by commas in chosen order and finishes
        // the screen.
        assertEquals("焦虑,失眠,情绪低落,人际困扰", BackendServer.shared().state().find("records", "MedicalRecordID", "MR1").get("VisitingTag").getAsString());
        // Handing the result back makes the profile show the new tag.
        returnResult(details, label);
        assertTrue(visibleTexts(details.findViewById(R.id.visitorLabelView)).contains("人际困扰"));
    }

    @Test
    public void phoneDialsTheNumberOrSaysThereIsNone() throws Exception {
        // With an empty number the call button only shows the no-number toast.
        BackendServer.shared().state().find("users", "UserID", "U2002").addProperty("Mobile", "");
        VisitorDetailsActivity none = details("张丽");
        none.findViewById(R.id.btn_call).performClick();
        assertEquals("暂无联系电话", ShadowToast.getTextOfLatestToast());

        VisitorDetailsActivity details = details("王小明");
        details.findViewById(R.id.btn_call).performClick();
        // Otherwise a confirm dialog appears, and its right button starts a dial intent with a tel
        // URI of the stored number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void chatOpensOnlyWhenTheImIsLoggedIn() throws Exception {
        VisitorDetailsActivity details = details("王小明");
        // With the login flag at "0" the chat button only shows a failure toast; at "1" it starts
        // MessageDetailActivity.
        SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "0");
        details.findViewById(R.id.btn_chat).performClick();
        assertEquals("会话创建失败，请重新登录重试~", ShadowToast.getTextOfLatestToast());
        SharedPreferUtil.saveSharedValue("IsJiGuangLogin", "1");
        details.findViewById(R.id.btn_chat).performClick();
        assertEquals("com.telmeno.pspsyhelper.ui.activity.consult.MessageDetailActivity",
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyRecordIsWrittenFieldByFieldAndAFilledOneIsPreviewed() throws Exception {
        VisitorDetailsActivity details = details("王小明");
        details.findViewById(R.id.btn_consult_record).performClick();
        ConsultRecordListActivity records = HomeTabTest.follow(details, ConsultRecordListActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list) == 2);
        list.getChildAt(0).performClick();  // newest: the second consultation, not written yet
        FillInConsultRecordActivity fill = HomeTabTest.follow(records, FillInConsultRecordActivity.class);
        // Submitting with the process field empty is refused with a toast.
        fill.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写咨询过程！", ShadowToast.getTextOfLatestToast());

        RecyclerView fields = fill.findViewById(R.id.recyclerView);
        // The first field row opens FillInActivity for a result; saving there and returning fills
        // that field on the record screen.
        fields.getChildAt(0).performClick();
        FillInActivity process = forResult(fill, FillInActivity.class);
        ((EditText) process.findViewById(R.id.et_content)).setText("回顾睡眠日记，继续放松训练。");
        process.findViewById(R.id.tv_save).performClick();
        returnResult(fill, process);
        fill.findViewById(R.id.tv_submit).performClick();
        // Submitting is asynchronous; once the success toast shows, PC2 on the server holds the
        // text typed above.
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("回顾睡眠日记，继续放松训练。",
                BackendServer.shared().state().find("consultations", "PsyConsultationID", "PC2").get("ConsultingContent").getAsString());

        list.getChildAt(1).performClick();  // the first consultation, written
        ConsultRecordPreviewActivity preview = HomeTabTest.follow(records, ConsultRecordPreviewActivity.class);
        // A record already written opens a read-only preview showing its stored content.
        assertTrue(visibleTexts(preview.findViewById(android.R.id.content)).contains("了解来访者的工作压力来源与睡眠情况。"));
    }
}
