/*
 * Drives the welcome screen under Robolectric through its agreement dialog, its timed hand-off to
 * the guide, login or main screen, and the guide's last page. Each test builds a fresh
 * WelcomeActivity with start and sets up the shared-preference flags it needs, either with
 * saveUser or through the dialog's buttons. nextActivity then moves the main looper past the
 * animation and waits until the screen finishes, returning the intent it launched. The agreement
 * and clickText helpers find views by their content, searching the shown dialogs or the view tree
 * rather than holding references.
 */
package com.telmeno.pspsyhelper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.AESCrypt;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.activity.GuideActivity;
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class WelcomeActivityTest extends AppTest {

    /** The agreement dialog: the shown dialog that has the reminder layout's title. */
    private static Dialog agreement() {
        // ShadowDialog keeps every dialog shown since the reset, including dismissed ones, so
        // isShowing filters those out and the title view picks the agreement dialog from any
        // others.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.title) != null) return d;
        }
        // Failing here turns a missing dialog into a clear assertion failure instead of a
        // NullPointerException later in the test.
        throw new AssertionError("no agreement dialog");
    }

    private WelcomeActivity start() {
        // setup runs create, start, post-create, resume and visible, so the welcome screen's
        // onCreate work, including showing the dialog, is done on return.
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** The activity the welcome screen leads to after its 2 s animation and any login request. */
    private Intent nextActivity(WelcomeActivity welcome) throws Exception {
        // Moves the main looper clock 2.1 s, 100 ms past the animation, so its delayed step fires.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        // The step may start an activity at once or first wait for a login request answered on an
        // IO thread, so the looper keeps idling until something starts or the screen finishes.
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null || welcome.isFinishing());
        // The start is taken only once the welcome screen is also finishing; if it never finishes,
        // waitUntil fails after 10 s.
        waitUntil(() -> welcome.isFinishing());
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // following one or null.
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheAgreementAndRefusingEndsTheApp() {
        WelcomeActivity welcome = start();
        Dialog dialog = agreement();
        assertEquals(welcome.getString(R.string.agreement_dialog_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The left button refuses; the screen must finish and the flag must still read as the
        // default 0.
        dialog.findViewById(R.id.tv_left).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(0, SharedPreferUtil.getSharedValue("is_welcome_agreement", 0));
    }

    @Test
    public void acceptingSavesTheFlagAndOpensTheGuideOnceWhoseLastPageEntersLogin() throws Exception {
        WelcomeActivity welcome = start();
        // The right button accepts and must save the flag as 1 before the animation's hand-off.
        agreement().findViewById(R.id.tv_right).performClick();
        assertEquals(1, SharedPreferUtil.getSharedValue("is_welcome_agreement", 0));
        Intent next = nextActivity(welcome);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // The banner's first child is taken as its ViewPager; item 2 is the third page, which
        // holds the enter button.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        // Passing false jumps straight to the page, so no scroll animation has to run; idling then
        // lets the page's views attach.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(pages, "立即进入");
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second start after the guide was shown must go straight to login.
        assertEquals(LoginActivity.class.getName(), nextActivity(start()).getComponent().getClassName());
    }

    /**
     * Saves the flags of a returning user who has accepted the agreement and seen the guide,
     * together with an id, account and password. The welcome screen should then skip both the
     * dialog and the guide and log in with the saved account.
     */
    private void saveUser(String password) {
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1);
        SharedPreferUtil.saveSharedValue("IsGuide", 1);
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        SharedPreferUtil.saveSharedValue("Account", "13800000000");
        SharedPreferUtil.saveSharedValue("PWD", password);
    }

    @Test
    public void savedUserIsLoggedInAndMainActivitySwitchesTabs() throws Exception {
        saveUser("123456");
        Intent next = nextActivity(start());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // a password an older version saved in plain text is saved encrypted from now on
        assertEquals(AESCrypt.encrypt("123456"), SharedPreferUtil.getSharedValue("PWD", ""));
        // IsLogin is read as a boolean defaulting to false and mapped to "1" or "0", so a failure
        // message shows which value was found.
        assertEquals("1", SharedPreferUtil.getSharedValue("IsLogin", false) ? "1" : "0");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Four pages, so the mine tab's page is index 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(visibleTexts(main.findViewById(R.id.common_tab_layout)).contains(main.getString(R.string.tab_mine)));
        com.flyco.tablayout.CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        clickText(tabs, main.getString(R.string.tab_mine));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void savedUserWithARefusedPasswordLandsOnLogin() throws Exception {
        saveUser("wrong-password");
        Intent next = nextActivity(start());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Depth-first search. For each visible TextView whose characters equal the text, it clicks the
     * parent first and then the view itself, because the click listener may sit on either. The
     * search does not stop at a match, so every matching view in the tree is clicked.
     */
    private static void clickText(android.view.View root, String text) {
        if (root instanceof TextView && root.getVisibility() == android.view.View.VISIBLE && text.contentEquals(((TextView) root).getText())) {
            ((android.view.View) root.getParent()).performClick();
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) clickText(g.getChildAt(i), text);
        }
    }
}
