/*
 * Tests the app lock, from setting it up in LockSettingActivity to being asked for it when
 * WelcomeActivity starts. savedUser seeds the preferences of a saved user, and privateKey chooses
 * the lock: the tests show 1 after the fingerprint switch and 2 after the gesture switch. Gestures
 * are drawn as real touch sequences on the pattern view. Fingerprint results come from
 * Robolectric's shadow manager, and the fingerprint popup is reached through its field. Results of
 * screens started for a result are handed back by hand with receiveResult.
 */
package com.telmeno.pspsyhelper.ui.account;

import static com.telmeno.pspsyhelper.ui.account.AccountTest.next;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.start;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.ui.WelcomeActivity;
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.CheckFingerEncryptionActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.CheckGesturesEncryptionActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.LockSettingActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.SetGesturesEncryptionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The app lock, set in LockSetting and asked at the start. */
public class LockTest extends AppTest {

    private void savedUser(int privateKey) {
        SharedPreferUtil.saveSharedValue("is_welcome_agreement", 1);
        SharedPreferUtil.saveSharedValue("IsGuide", 1);
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        SharedPreferUtil.saveSharedValue("Account", "13800000000");
        SharedPreferUtil.saveSharedValue("PWD", "123456");
        SharedPreferUtil.saveSharedValue("privateKey", privateKey);
    }

    /** Draws a pattern of dot indexes (0..8, row by row) on a LockPatternView. */
    static void draw(View v, int... dots) {
        // Runs pending main-looper work first, so the view has been laid out before its size is
        // read.
        ShadowLooper.idleMainLooper();
        // Each dot sits in a cell a third of the shorter side: on a 900×900 view, dot 5 (row 1,
        // column 2) is touched at (750, 450).
        float size = Math.min(v.getWidth(), v.getHeight()) / 3f;
        assertTrue("not laid out", size > 0);
        long t = SystemClock.uptimeMillis();
        // Runs dots.length + 1 times: DOWN on the first dot, MOVE to each later dot, then UP on
        // the last one again, which the Math.min clamp picks; for 0,1,2 that is DOWN 0, MOVE 1,
        // MOVE 2, UP 2.
        for (int i = 0; i <= dots.length; i++) {
            int d = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The events are 1 ms apart and all share the down time t.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, (d % 3 + 0.5f) * size, (d / 3 + 0.5f) * size, 0));
        }
        // Runs whatever the view posted in reaction, so tip texts are up to date when the test
        // reads them.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private WelcomeActivity welcome() {
        WelcomeActivity w = start(WelcomeActivity.class, new Intent());
        return w;
    }

    /**
     * The fingerprint switch sets privateKey to 1 at once; the gesture switch only makes it 2 once
     * the gesture screen has returned OK.
     */
    @Test
    public void gestureSetInLockSettingIsAskedAtTheNextStart() throws Exception {
        savedUser(0);
        LockSettingActivity s = start(LockSettingActivity.class, new Intent());
        ((CompoundButton) s.findViewById(R.id.sw_finger)).setChecked(true);
        assertEquals(1, SharedPreferUtil.getSharedValue("privateKey", 0));
        ((CompoundButton) s.findViewById(R.id.sw_gestures)).setChecked(true);
        // Keeps the request's intent so the gesture screen's result can be delivered to s for that
        // same request.
        Intent setIntent = shadowOf(s).peekNextStartedActivityForResult().intent;
        SetGesturesEncryptionActivity g = next(s, SetGesturesEncryptionActivity.class);
        // Three dots are too few, four are taken as the first draw, a different second draw is
        // rejected, and repeating the first pattern finishes the screen with OK.
        draw(g.findViewById(R.id.lpv_finger), 0, 1, 2);
        assertEquals(g.getString(R.string.create_gesture_less_error), text(g, R.id.tv_tip));
        draw(g.findViewById(R.id.lpv_finger), 0, 1, 2, 5);
        assertEquals(g.getString(R.string.create_gesture_correct), text(g, R.id.tv_tip));
        draw(g.findViewById(R.id.lpv_finger), 0, 1, 2, 4);
        assertEquals(g.getString(R.string.create_gesture_confirm_error), text(g, R.id.tv_tip));
        draw(g.findViewById(R.id.lpv_finger), 0, 1, 2, 5);
        assertTrue(g.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        shadowOf(s).receiveResult(setIntent, Activity.RESULT_OK, null);
        assertTrue(((CompoundButton) s.findViewById(R.id.sw_gestures)).isChecked());
        // The gesture lock replaces the fingerprint's 1.
        assertEquals(2, SharedPreferUtil.getSharedValue("privateKey", 0));

        // A fresh start now reads privateKey 2 and asks for the gesture.
        WelcomeActivity w = welcome();
        Intent checkIntent = shadowOf(w).peekNextStartedActivityForResult().intent;
        CheckGesturesEncryptionActivity c = next(w, CheckGesturesEncryptionActivity.class);
        draw(c.findViewById(R.id.lockPatternView), 0, 1, 2, 4);
        assertEquals(c.getString(R.string.gesture_error), text(c, R.id.messageTv));
        draw(c.findViewById(R.id.lockPatternView), 0, 1, 2, 5);
        unlockedGoesOnToMain(w, checkIntent, c);
    }

    @Test
    public void forgottenGestureLeadsToLoginWithoutThePassword() throws Exception {
        // With privateKey 2 the start goes straight to the gesture check.
        savedUser(2);
        CheckGesturesEncryptionActivity c = next(welcome(), CheckGesturesEncryptionActivity.class);
        c.findViewById(R.id.forgetGestureBtn).performClick();
        next(c, LoginActivity.class);
        assertEquals("", SharedPreferUtil.getSharedValue("PWD", ""));
    }

    /** The lock screen c, started by the welcome w, unlocked: the start goes on to the main screen. */
    private static void unlockedGoesOnToMain(WelcomeActivity w, Intent checkIntent, Activity c) throws Exception {
        // Advances the main looper's clock 2100 ms so delayed work that the welcome posted can
        // run, then waits for it to start the next screen.
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(w).receiveResult(checkIntent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        waitUntil(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reports fingerprint hardware, with either one enrolled fingerprint or none, and returns the
     * shadow so tests can decide how authentication turns out.
     */
    private static ShadowFingerprintManager fingerprint(boolean enrolled) {
        FingerprintManager m = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager s = org.robolectric.shadow.api.Shadow.extract(m);
        s.setIsHardwareDetected(true);
        s.setDefaultFingerprints(enrolled ? 1 : 0);
        return s;
    }

    /**
     * getDeclaredField only looks at the activity's own class, so the field must be declared
     * there; the assertion fails if the popup was never created.
     */
    private static View popup(Activity a) throws Exception {
        Field f = a.getClass().getDeclaredField("mCommonPopupWindow");
        f.setAccessible(true);
        PopupWindow p = (PopupWindow) f.get(a);
        assertNotNull(p);
        return p.getContentView();
    }

    @Test
    public void fingerprintUnlockRetriesThenLetsTheStartGoOn() throws Exception {
        savedUser(1);
        ShadowFingerprintManager fp = fingerprint(true);
        WelcomeActivity w = welcome();
        Intent checkIntent = shadowOf(w).peekNextStartedActivityForResult().intent;
        CheckFingerEncryptionActivity c = next(w, CheckFingerEncryptionActivity.class);
        // A failed attempt must leave the popup open with its retry text; the success afterwards
        // unlocks.
        fp.authenticationFails();
        ShadowLooper.idleMainLooper();
        assertEquals("再试一次", ((TextView) popup(c).findViewById(R.id.tv_check_state)).getText().toString());
        fp.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        unlockedGoesOnToMain(w, checkIntent, c);
    }

    @Test
    public void noFingerprintAsksForThePasswordAndCancelEndsTheStart() throws Exception {
        // With no enrolled fingerprint, the lock shows a toast and the popup offers the password
        // or cancel.
        savedUser(1);
        fingerprint(false);
        CheckFingerEncryptionActivity c = next(welcome(), CheckFingerEncryptionActivity.class);
        assertEquals("未录入指纹，请验证登录密码", toast());
        popup(c).findViewById(R.id.tv_check_pwd).performClick();
        next(c, LoginActivity.class);
        // Choosing the password clears the saved PWD before the login screen.
        assertEquals("", SharedPreferUtil.getSharedValue("PWD", ""));

        WelcomeActivity w = welcome();
        Intent checkIntent = shadowOf(w).peekNextStartedActivityForResult().intent;
        CheckFingerEncryptionActivity c2 = next(w, CheckFingerEncryptionActivity.class);
        popup(c2).findViewById(R.id.tv_check_quxiao).performClick();
        assertTrue(c2.isFinishing());
        // Passes on whatever result code the cancelled screen set; the welcome then finishes too.
        shadowOf(w).receiveResult(checkIntent, shadowOf(c2).getResultCode(), null);
        assertTrue(w.isFinishing());
    }
}
