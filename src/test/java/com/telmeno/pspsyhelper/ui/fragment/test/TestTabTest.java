/*
 * Drives the psychological tests tab of MainActivity under Robolectric against the stub
 * BackendServer, one user scenario per test. testTab seeds the logged-in user, empties the local
 * push list and waits until the tab's scale list has loaded, so every test starts from a filled
 * tab. Each click that starts a screen is followed with next, or with nextForResult and later back
 * when the screen returns a result. Assertions read the visible texts, the latest toast, the push
 * list held by AcachePaperPushUtils and the rows the stub server stored.
 */
package com.telmeno.pspsyhelper.ui.fragment.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.util.AcachePaperPushUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** The psychological tests tab, from MainActivity's test tab. */
@Config(qualifiers = "w400dp-h3000dp")
public class TestTabTest extends AppTest {

    /**
     * Builds a fresh MainActivity on the tests tab and returns that page's root view once the seed
     * scales are shown.
     */
    private View testTab() throws Exception {
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        SharedPreferUtil.saveSharedValue("RealName", "晴空心理");
        // The push list is kept outside the activity, so it is emptied here; tests assert its
        // exact contents, such as P1 as the first entry or a size of five.
        AcachePaperPushUtils.removeAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Takes the second fragment the manager holds as the tests page, which relies on the
        // pager's fragments being listed in page order.
        View root = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Polls until the SAS scale row is visible, which only happens after the scale list has
        // arrived from the stub server.
        waitUntil(() -> visibleTexts(root).contains("焦虑自评量表(SAS)"));
        return root;
    }

    /** The activity the last click started, created as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed once and a later call sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named in the intent's component; the cast to T is unchecked, so a wrong
        // caller type fails only when the result is used.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building with the intent lets the new screen read its extras; setup runs it up to
        // resumed, so its views exist.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity `from` started for a result; `back` then hands its result to `from`. */
    public static Activity nextForResult(Activity from, ShadowActivity.IntentForResult[] started) throws Exception {
        // The started request is stored in started[0], a one-slot array used as an out parameter,
        // because back later needs that request's intent.
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(started[0].intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, started[0].intent).setup().get();
    }

    public static void back(Activity from, ShadowActivity.IntentForResult started, Activity picker) {
        // Delivers the picker's result code and data to from as if the picker had finished,
        // matched to the request by the recorded intent.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the work that result handling posted to the main looper, so the caller can assert
        // on the updated screen at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of a list that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        // Only rows that are laid out are children, so the tall screen qualifier on this class
        // keeps the wanted rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists every visible text of the list to show what was there instead.
        throw new AssertionError("no row " + text + " in " + visibleTexts(list));
    }

    public static View root(Activity a) {
        // The decor view spans the whole window, toolbar included, so visibleTexts on it sees
        // everything the screen shows.
        return a.getWindow().getDecorView();
    }

    public static void search(EditText edit, String key) {
        // Setting the text alone does not search; the editor action below acts like the keyboard's
        // search key.
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void testHomeShowsCategoriesScalesAndCounts() throws Exception {
        // The seed data gives two categories, the scales, three test records and one push record
        // on the tab's header.
        List<String> texts = visibleTexts(testTab());
        assertTrue(texts.contains("情绪评估"));
        assertTrue(texts.contains("人格测评"));
        assertTrue(texts.contains("抑郁自评量表(SDS)"));
        assertTrue(texts.contains("3条测试记录"));
        assertTrue(texts.contains("1条推送记录"));
    }

    @Test
    public void categoryListsItsScales() throws Exception {
        View tab = testTab();
        // A category row opens a list of that category's scales only; the SAS scale belongs
        // elsewhere, so its absence proves the filter.
        clickRow(tab.findViewById(R.id.recyclerView_class), "人格测评");
        Activity list = next((Activity) tab.getContext());
        waitUntil(() -> visibleTexts(root(list)).contains("症状自评量表(SCL-90)"));
        assertFalse(visibleTexts(root(list)).contains("焦虑自评量表(SAS)"));
    }

    @Test
    public void searchFindsScalesByKey() throws Exception {
        View tab = testTab();
        tab.findViewById(R.id.iv_search).performClick();
        Activity search = next((Activity) tab.getContext());
        search(search.findViewById(R.id.searchEdit), "抑郁");
        waitUntil(() -> visibleTexts(root(search)).contains("抑郁自评量表(SDS)"));
        assertFalse(visibleTexts(root(search)).contains("焦虑自评量表(SAS)"));
        // A key matching no scale must leave the result list with zero items, not the previous
        // hits.
        search(search.findViewById(R.id.searchEdit), "不存在的量表");
        waitUntil(() -> ((RecyclerView) search.findViewById(R.id.rv_paper_list)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void scaleDetailsAddToPushAndShare() throws Exception {
        View tab = testTab();
        clickRow(tab.findViewById(R.id.recyclerView_scale), "焦虑自评量表(SAS)");
        Activity info = next((Activity) tab.getContext());
        // The detail screen loads from the server, so the test waits for its question count before
        // reading the duration.
        waitUntil(() -> visibleTexts(root(info)).contains("20道精选题目"));
        assertTrue(visibleTexts(root(info)).contains("大约2分钟"));

        // Adding puts the scale into the local push list and starts the push screen, checked in
        // that order below.
        info.findViewById(R.id.btn_add).performClick();
        assertEquals("P1", AcachePaperPushUtils.getPaperList().get(0).getPaperID());
        Activity push = next(info);
        assertTrue(visibleTexts(root(push)).contains("焦虑自评量表(SAS)"));

        // The share menu item must start the message forwarding screen.
        info.onOptionsItemSelected(new RoboMenuItem(R.id.share_to_chat));
        assertEquals("com.telmeno.pspsyhelper.ui.activity.consult.MsgForwardActivity",
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushTestsToVisitors() throws Exception {
        View tab = testTab();
        tab.findViewById(R.id.ll_mutable_push).performClick();
        Activity push = next((Activity) tab.getContext());
        // One slot is shared by both pickers below; each nextForResult overwrites it before the
        // matching back uses it.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];

        push.findViewById(R.id.btn_add_visitor).performClick();
        Activity visitors = nextForResult(push, started);
        waitUntil(() -> visibleTexts(root(visitors)).contains("王小明"));
        clickRow(visitors.findViewById(R.id.recyclerView), "王小明");
        visitors.findViewById(R.id.tv_finish).performClick();
        back(push, started[0], visitors);
        // With a visitor but no scale chosen, next is refused with the add-a-scale toast and
        // starts nothing.
        push.findViewById(R.id.btn_next).performClick();
        assertEquals("请添加量表", ShadowToast.getTextOfLatestToast());

        push.findViewById(R.id.btn_add_scale).performClick();
        Activity scales = nextForResult(push, started);
        waitUntil(() -> visibleTexts(root(scales)).contains("抑郁自评量表(SDS)"));
        clickRow(scales.findViewById(R.id.recyclerView_scale), "抑郁自评量表(SDS)");
        scales.findViewById(R.id.tv_finish).performClick();
        back(push, started[0], scales);
        assertTrue(visibleTexts(root(push)).contains("抑郁自评量表(SDS)"));

        // With both chosen, next opens the screen that takes the push's subject.
        push.findViewById(R.id.btn_next).performClick();
        Activity theme = next(push);
        ((EditText) theme.findViewById(R.id.et_theme)).setText("复诊评估");
        theme.findViewById(R.id.btn_publish).performClick();
        // Publishing is asynchronous, so the test polls for the success toast before reading the
        // server.
        waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finds the stored publish by the subject typed above; its paper and visitor fields must
        // be the chosen SDS scale and the picked visitor.
        List<JsonObject> publishes = BackendServer.shared().state().where("publishes", "PublishSubject", "复诊评估");
        assertEquals("P2", publishes.get(0).get("PaperIDs").getAsString());
        assertEquals("U2001", publishes.get(0).get("PublishPersons").getAsString());
        // A successful publish empties the local push list.
        assertTrue(AcachePaperPushUtils.getPaperList().isEmpty());
    }

    @Test
    public void pushNeedsAVisitorAndTakesAtMostFiveScales() throws Exception {
        // Copies P1 four times as PX1 to PX4, so six scales can be picked, one more than the push
        // accepts.
        for (int i = 1; i <= 4; i++) {
            JsonObject paper = BackendServer.shared().state().find("papers", "PaperID", "P1").deepCopy();
            paper.addProperty("PaperID", "PX" + i);
            paper.addProperty("PaperName", "量表" + i);
            BackendServer.shared().state().table("papers").add(paper);
        }
        View tab = testTab();
        tab.findViewById(R.id.ll_mutable_push).performClick();
        Activity push = next((Activity) tab.getContext());
        // With nothing chosen, the missing visitor is reported first.
        push.findViewById(R.id.btn_next).performClick();
        assertEquals("请添加来访者", ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        push.findViewById(R.id.btn_add_scale).performClick();
        Activity scales = nextForResult(push, started);
        waitUntil(() -> visibleTexts(root(scales)).contains("量表4"));
        RecyclerView list = scales.findViewById(R.id.recyclerView_scale);
        // Clicks six scales in order; the last one, 量表4, is over the limit.
        for (String name : new String[]{"焦虑自评量表(SAS)", "抑郁自评量表(SDS)", "量表1", "量表2", "量表3", "量表4"}) clickRow(list, name);
        scales.findViewById(R.id.tv_finish).performClick();
        back(push, started[0], scales);
        // Only five are kept, and the screen shows 量表3 but not 量表4, so the extra pick is dropped
        // rather than an earlier one.
        assertEquals(5, AcachePaperPushUtils.getPaperList().size());
        assertTrue(visibleTexts(root(push)).contains("量表3"));
        assertFalse(visibleTexts(root(push)).contains("量表4"));

        // Clearing asks for confirmation; its right button confirms and empties the list.
        push.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(AcachePaperPushUtils.getPaperList().isEmpty());
    }

    @Test
    public void pushRecordsOpenTheirDetails() throws Exception {
        View tab = testTab();
        // The push records screen lists the seeded push; its row opens a detail screen showing the
        // subject and its scale.
        tab.findViewById(R.id.ll_push_record).performClick();
        Activity records = next((Activity) tab.getContext());
        waitUntil(() -> visibleTexts(root(records)).contains("入组情绪评估"));
        clickRow(records.findViewById(R.id.recyclerView), "入组情绪评估");
        Activity detail = next(records);
        waitUntil(() -> visibleTexts(root(detail)).contains("抑郁自评量表(SDS)"));
        assertTrue(visibleTexts(root(detail)).contains("入组情绪评估"));
    }

    @Test
    public void testRecordsSearchAndOpenTheReport() throws Exception {
        View tab = testTab();
        tab.findViewById(R.id.ll_test_record).performClick();
        Activity records = next((Activity) tab.getContext());
        // Waits for the list to load, then a search for 抑郁 must hide the anxiety record.
        waitUntil(() -> visibleTexts(root(records)).contains("轻度焦虑"));
        search(records.findViewById(R.id.et_select), "抑郁");
        waitUntil(() -> !visibleTexts(root(records)).contains("轻度焦虑"));
        clickRow(records.findViewById(R.id.recyclerView), "无抑郁症状");
        // Opening a report is started only after an asynchronous step, so the test polls until an
        // activity start is recorded.
        waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        Activity report = next(records);
        WebView web = findWebView(report.findViewById(R.id.ll_web_box));
        // The report screen shows R2 in a WebView whose last URL ends with its report path.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("Report/R2"));
    }

    @Test
    public void testRecordsEmptyOnNoHitAndRetryKeepsTheSearch() throws Exception {
        View tab = testTab();
        tab.findViewById(R.id.ll_test_record).performClick();
        Activity records = next((Activity) tab.getContext());
        waitUntil(() -> visibleTexts(root(records)).contains("轻度焦虑"));
        // A search with no hit must show the empty text and leave the adapter with zero items.
        search(records.findViewById(R.id.et_select), "不存在的人");
        waitUntil(() -> visibleTexts(root(records)).contains("暂无数据"));
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ConnectivityManager net = (ConnectivityManager) records.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network the next search fails, so the empty layout shows its retry state.
        shadowOf(net).setActiveNetworkInfo(null);
        search(records.findViewById(R.id.et_select), "抑郁");
        // The network is restored before retry, so the retry reaches the server.
        shadowOf(net).setActiveNetworkInfo(online);
        ViewGroup empty = records.findViewById(R.id.emptyLayout);
        ((ViewGroup) empty.getChildAt(0)).getChildAt(1).performClick(); // 点击重试
        // Retry must reuse the typed key: the depression record comes back while the anxiety
        // record stays hidden.
        waitUntil(() -> visibleTexts(root(records)).contains("无抑郁症状"));
        assertFalse(visibleTexts(root(records)).contains("轻度焦虑"));
        // After a successful retry the empty layout shows no text.
        assertTrue(visibleTexts(empty).isEmpty());
    }

    @Test
    public void aReportGoneFromTheServerShowsEmptyReport() throws Exception {
        View tab = testTab();
        tab.findViewById(R.id.ll_test_record).performClick();
        Activity records = next((Activity) tab.getContext());
        waitUntil(() -> visibleTexts(root(records)).contains("轻度焦虑"));
        // The report is removed on the server after the list has loaded, so the row is still shown
        // but its fetch finds nothing.
        BackendServer.shared().state().remove("paperResults", "PaperResultID", "R1");
        clickRow(records.findViewById(R.id.recyclerView), "轻度焦虑");
        waitUntil(() -> "报告为空~".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast appears; no report screen is started.
        assertEquals(null, shadowOf(records).getNextStartedActivity());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
    public static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
