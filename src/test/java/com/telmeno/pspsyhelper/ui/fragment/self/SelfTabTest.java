/*
 * Drives the self-study tab of MainActivity through its articles, music and video pages against
 * the stub backend. The section helper builds MainActivity, moves to the self-study tab and page,
 * and waits for a known title. Clicked rows start activities, and the shared next helper builds
 * the activity each click started. The music tests also bind a set-up MusicService by hand, so the
 * player can drive MusicManager. Search is checked for its typing delay, an empty result, clearing
 * and closing, and video, music and web pages for the URLs they load and their forward buttons.
 */
package com.telmeno.pspsyhelper.ui.fragment.self;

import static com.telmeno.pspsyhelper.ui.fragment.test.TestTabTest.clickRow;
import static com.telmeno.pspsyhelper.ui.fragment.test.TestTabTest.findWebView;
import static com.telmeno.pspsyhelper.ui.fragment.test.TestTabTest.next;
import static com.telmeno.pspsyhelper.ui.fragment.test.TestTabTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.entity.MessageListBean;
import com.telmeno.pspsyhelper.music.activity.MusicActivity;
import com.telmeno.pspsyhelper.music.manager.MusicManager;
import com.telmeno.pspsyhelper.music.service.MusicService;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.ui.activity.WebActivity;
import com.telmeno.pspsyhelper.ui.activity.WebIntentBean;
import com.telmeno.pspsyhelper.ui.activity.consult.MsgForwardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.BackendServer;

/** The self-study tab, from MainActivity's self-study tab. */
@Config(qualifiers = "w400dp-h3000dp")
public class SelfTabTest extends AppTest {

    /**
     * Compared against the class name of started intents, so the forward screen is never built
     * here.
     */
    private static final String MSG_FORWARD = "com.telmeno.pspsyhelper.ui.activity.consult.MsgForwardActivity";

    /**
     * Set by section and read by openSearch, because the search icon belongs to the tab's own view
     * rather than to a page.
     */
    private View selfTab;

    /** Page 0 articles (464), 1 music (463), 2 video (462) of the self-study tab, loaded. */
    private View section(int page, String waitFor) throws Exception {
        // Only a user id is saved before MainActivity is built.
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Fragment 2 is taken as the self-study tab, the same index the outer pager was just moved
        // to.
        Fragment self = main.getSupportFragmentManager().getFragments().get(2);
        selfTab = self.getView();
        ((ViewPager) self.getView().findViewById(R.id.viewPager)).setCurrentItem(page, false);
        // Idling the main looper lets the inner pager create the page's child fragment before it
        // is looked up by the same index.
        shadowOf(Looper.getMainLooper()).idle();
        View root = self.getChildFragmentManager().getFragments().get(page).getView();
        // The page fills from the server, so the test polls for the given title, for example 认识抑郁症
        // on page 0.
        waitUntil(() -> visibleTexts(root).contains(waitFor));
        return root;
    }

    /**
     * Rows live inside MainActivity, so a view's context is the activity whose started intents are
     * read.
     */
    private static Activity host(View v) {
        return (Activity) v.getContext();
    }

    @Test
    public void sectionListsCategoriesAndRoutesByType() throws Exception {
        View articles = section(0, "认识抑郁症");
        assertTrue(visibleTexts(articles).contains("我的文章"));
        clickRow(articles.findViewById(R.id.recyclerView_item), "我的文章");
        // Only the started class is checked; the category list itself is not built.
        assertEquals("com.telmeno.pspsyhelper.ui.activity.mine.MyArticleListActivity",
                shadowOf(host(articles)).getNextStartedActivity().getComponent().getClassName());

        clickRow(articles.findViewById(R.id.recyclerView_material), "认识抑郁症");
        Activity article = next(host(articles));
        // The article screen loads the material's URL in its web view, here ending in Material/M1,
        // and uses the material name as its toolbar title.
        assertTrue(shadowOf(findWebView(article.findViewById(R.id.ll_web_box))).getLastLoadedUrl().endsWith("Material/M1"));
        assertEquals("认识抑郁症", ((Toolbar) article.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void categoryListsItsMaterials() throws Exception {
        View articles = section(0, "认识抑郁症");
        clickRow(articles.findViewById(R.id.recyclerView_item), "咨询技术");
        Activity list = next(host(articles));
        waitUntil(() -> visibleTexts(root(list)).contains("共情的三个层次"));
        // The category list shows its own materials only, so the article from another category is
        // absent.
        assertFalse(visibleTexts(root(list)).contains("认识抑郁症"));
        clickRow(list.findViewById(R.id.recyclerView), "共情的三个层次");
        // The category list hands the material's URL on as the url extra.
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("url").endsWith("Material/M3"));
    }

    private Activity openSearch() throws Exception {
        View articles = section(0, "认识抑郁症");
        selfTab.findViewById(R.id.iv_search).performClick();
        return next(host(articles));
    }

    @Test
    public void searchRunsHalfASecondAfterTyping() throws Exception {
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("雨声");
        // After 400 ms no results have appeared yet.
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(visibleTexts(root(search)).contains("森林雨声"));
        // With another 200 ms, 600 in all, the search has run, so it fires after more than 400 and
        // at most 600 ms of quiet.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitUntil(() -> visibleTexts(root(search)).contains("森林雨声"));
        // Only the track matching 雨声 is listed.
        assertFalse(visibleTexts(root(search)).contains("海浪放松冥想"));
    }

    @Test
    public void searchWithNoHitSaysSoAndClearingEmptiesTheList() throws Exception {
        Activity search = openSearch();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("雨声");
        // Each step idles 600 ms, enough to pass the delay measured in the test above.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitUntil(() -> visibleTexts(root(search)).contains("森林雨声"));
        key.setText("不存在的内容");
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitUntil(() -> visibleTexts(root(search)).contains("搜索的结果为空"));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // No hit both shows the empty message and leaves the adapter with zero rows.
        assertEquals(0, found.getAdapter().getItemCount());

        key.setText("雨声");
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitUntil(() -> found.getAdapter().getItemCount() > 0);
        // The delete icon clears the typed text and also empties the result list.
        search.findViewById(R.id.iv_delete).performClick();
        assertEquals("", key.getText().toString());
        assertEquals(0, found.getAdapter().getItemCount());

        Toolbar bar = search.findViewById(R.id.toolbar);
        // The toolbar's back arrow has no id, so every ImageButton child is clicked to reach it;
        // tapping it finishes the search.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(search.isFinishing());
    }

    @Test
    public void videoPlaysItsUrlAndIsForwarded() throws Exception {
        View videos = section(2, "个案督导示范");
        clickRow(videos.findViewById(R.id.recyclerView_material), "个案督导示范");
        Activity player = next(host(videos));
        assertTrue(visibleTexts(root(player)).contains("个案督导示范"));
        JZVideoPlayerStandard video = player.findViewById(R.id.videoplayer);
        // The player's current data source is the material's video file on the stub server.
        assertTrue(JZUtils.getCurrentFromDataSource(video.dataSourceObjects, video.currentUrlMapIndex).toString().endsWith("Files/seedbin/demo.mp4"));
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true; // the "not on Wi-Fi" question, answered
        video.findViewById(cn.jzvd.R.id.start).performClick();
        // A start click moves the player into preparing.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, video.currentState);

        player.findViewById(R.id.sendVideo).performClick();
        // The send button starts the forward screen.
        assertEquals(MSG_FORWARD, shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the music player from the music section's track, with the service bound as the system would. */
    private Activity musicPlayer(String track) throws Exception {
        return play(section(1, track), track);
    }

    private Activity play(View music, String track) throws Exception {
        // Tracks in this test data point at this one file.
        String url = BackendServer.shared().url() + "Files/seedwav/relax.wav";
        // The shadow media player is given a 60 000 ms clip for that URL, so it can prepare and
        // seek within that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MusicService service = Robolectric.setupService(MusicService.class);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not connect bindService by itself, so binding MusicService is made to
        // hand back the binder of the service set up here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
                new ComponentName(app, MusicService.class), service.onBind(null));
        clickRow(music.findViewById(R.id.recyclerView_material), track);
        Activity player = next(host(music));
        // Idling runs the service connection and the start of playback before the player is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void musicPlaysPausesSkipsAndSeeks() throws Exception {
        Activity player = musicPlayer("森林雨声");
        assertTrue(visibleTexts(root(player)).contains("森林雨声"));
        // Opening a track starts it playing at once.
        assertTrue(MusicManager.getInstance().isPlaying());

        // The play button acts as a toggle, so a click while playing pauses.
        player.findViewById(R.id.iv_play).performClick();
        assertFalse(MusicManager.getInstance().isPlaying());

        player.findViewById(R.id.iv_next).performClick();
        // Skipping to the next track is followed by an idle so the new title and playback are in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(root(player)).contains("海浪放松冥想"));
        assertTrue(MusicManager.getInstance().isPlaying());

        SeekBar seek = player.findViewById(R.id.seekBar);
        // setProgress alone does not seek; the listener's stop-tracking call does, and 30 000 lies
        // inside the 60 000 ms clip.
        seek.setProgress(30_000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // The position is checked as at least 30 000, not equal to it.
        assertTrue(MusicManager.getInstance().getCurrentPosition() >= 30_000);
    }

    @Test
    public void trackIsForwardedToAChat() throws Exception {
        Activity player = musicPlayer("森林雨声");
        player.findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.ivRight).performClick();
        Intent forward = shadowOf(player).getNextStartedActivity();
        assertEquals(MSG_FORWARD, forward.getComponent().getClassName());
        // The forward carries the track playing after the skip, not the one first opened.
        assertEquals("海浪放松冥想", MsgForwardActivity.APIs.INSTANCE.getDataBean(forward).getName());
    }

    @Test
    public void aTrackIsForwardedAfterAChatsPlayerClosed() throws Exception {
        Activity first = musicPlayer("森林雨声");
        // as a chat's 学习资料 search opens it, with that chat to send to
        MusicActivity.APIs.actionStart(first, new MessageListBean("U2001", "张三", "", null, "", 0));
        first.finish();
        // That chat-bound player is built from the intent it started and then taken through pause,
        // stop and destroy.
        Robolectric.buildActivity(MusicActivity.class, shadowOf(first).getNextStartedActivity()).setup().pause().stop().destroy();
        Activity player = musicPlayer("森林雨声");
        player.findViewById(R.id.ivRight).performClick();
        // A player opened afterwards from the tab still sends its forward button to the forward
        // screen.
        assertEquals(MSG_FORWARD, shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicWithoutAFileIsRefused() throws Exception {
        // The new track copies M5 and changes its id, name and creation date, and it has an empty
        // file path.
        JsonObject silent = BackendServer.shared().state().find("materials", "MaterialID", "M5").deepCopy();
        silent.addProperty("MaterialID", "M9");
        silent.addProperty("MaterialName", "无声曲目");
        silent.addProperty("MaterialPath", "");
        silent.addProperty("CreatedDate", "2099-01-01 00:00:00");
        // Adding it to the server state before the section loads makes the list include it.
        BackendServer.shared().state().table("materials").add(silent);
        View music = section(1, "无声曲目");
        clickRow(music.findViewById(R.id.recyclerView_material), "无声曲目");
        // A track with no file shows this toast and starts nothing.
        assertEquals("音乐文件不存在！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host(music)).getNextStartedActivity());
        // the track listed after it still plays itself (the playlist leaves the silent one out)
        assertTrue(visibleTexts(root(play(music, "森林雨声"))).contains("森林雨声"));
    }

    @Test
    public void webPageOpensItsUrl() throws Exception {
        String url = BackendServer.shared().url() + "Material/M2";
        // The web screen is started from the application context, so its intent is read from the
        // application's shadow.
        WebActivity.APIs.INSTANCE.actionStart(RuntimeEnvironment.getApplication(), new WebIntentBean("文章", url, "", "", "", ""));
        Activity web = Robolectric.buildActivity(WebActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The loaded URL is compared in full, not only by its end.
        assertEquals(url, shadowOf(findWebView(web.findViewById(R.id.ll_web))).getLastLoadedUrl());
    }
}
