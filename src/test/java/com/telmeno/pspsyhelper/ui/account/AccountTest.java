/*
 * Exercises the login, register, reset-password and agreement screens against the BackendServer
 * that AppTest resets before each test. Each helper builds an activity with setup, fills its
 * EditTexts and clicks a button. The test then reads the latest toast for checks made on the spot,
 * or uses waitUntil for an answer that arrives from an IO thread. next follows the intent one
 * screen started and builds its target, so a flow moves screen by screen. SMS codes are read from
 * the server state's smsCodes map and typed on the keypad. Saved users are checked both in the
 * shared preferences and in the server's users table.
 */
package com.telmeno.pspsyhelper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.AESCrypt;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.ui.activity.login.LoginActivity;
import com.telmeno.pspsyhelper.ui.activity.login.PhoneNumberActivity;
import com.telmeno.pspsyhelper.ui.activity.login.RegisterActivity;
import com.telmeno.pspsyhelper.ui.activity.login.RegisterCodeActivity;
import com.telmeno.pspsyhelper.ui.activity.login.ResetPwdActivity;
import com.telmeno.pspsyhelper.ui.activity.self.ArticleDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.BackendServer;

/** Password login, register with an SMS code, reset a password, agreements. */
public class AccountTest extends AppTest {

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started next, checked to be of that class and built. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent, so each screen's start can be followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    public static String toast() {
        // Returns null when no toast was shown since the reset, otherwise the latest toast's text
        // as a String, so assertEquals compares strings and not a CharSequence.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    public static JsonObject user(String account) {
        // Looks the user up in the server's users table by its Account field, as the register and
        // reset tests do to read the stored PWD.
        return BackendServer.shared().state().find("users", "Account", account);
    }

    public static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the code on RegisterCodeActivity's keypad (keys 1..9, C, 0, D). */
    public static void typeCode(Activity a, String code) {
        // Maps each digit to the keypad's adapter position: '1' to '9' become 0 to 8 through c -
        // '1', and '0' becomes 10, past C at 9. For example, "305" clicks positions 2, 10 and 4.
        // Only digits are handled; 'a' would give 48.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        for (char c : code.toCharArray()) {
            int pos = c == '0' ? 10 : c - '1';
            // Idling before each press lets the previous press's work and the keypad's layout
            // finish; findViewHolderForAdapterPosition returns null for a position that is not
            // bound.
            ShadowLooper.idleMainLooper();
            rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        }
    }

    /**
     * Builds a new LoginActivity on every call and returns without waiting, so the caller chooses
     * whether to read a toast or wait for a start.
     */
    private LoginActivity login(String account, String pwd, boolean agree) {
        LoginActivity a = start(LoginActivity.class, new Intent());
        set(a, R.id.et_user_account, account);
        set(a, R.id.et_user_pwd, pwd);
        ((CompoundButton) a.findViewById(R.id.rb_private)).setChecked(agree);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void passwordLoginOpensMainAndSavesTheUser() throws Exception {
        LoginActivity a = login("13800000000", "123456", true);
        // The login answer comes from an IO thread, so the looper is idled until the main screen
        // is started.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("U1001", SharedPreferUtil.getSharedValue("UserID", ""));
        // the password is kept encrypted, as the login sends it, and fills the login screen again
        assertEquals(AESCrypt.encrypt("123456"), SharedPreferUtil.getSharedValue("PWD", ""));
        // A new login screen reads the saved encrypted password back and shows it decrypted in the
        // password field.
        assertEquals("123456", ((EditText) start(LoginActivity.class, new Intent()).findViewById(R.id.et_user_pwd)).getText().toString());
    }

    @Test
    public void loginChecksAndRefusals() throws Exception {
        // The first three refusals (agreement unchecked, empty account, empty password) are
        // checked before any request, so their toast is there at once. The wrong password needs
        // the server's answer, so its toast is awaited.
        login("13800000000", "123456", false);
        assertEquals("请先阅读并同意《用户协议》与《隐私政策》", toast());
        login("", "123456", true);
        assertEquals("请输入登录账号", toast());
        login("13800000000", "", true);
        assertEquals("请输入登录密码", toast());
        LoginActivity a = login("13800000000", "654321", true);
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** From RegisterActivity with a phone and password to the code screen, the code sent. */
    private RegisterCodeActivity register(String phone, String pwd) throws Exception {
        RegisterActivity r = start(RegisterActivity.class, new Intent());
        set(r, R.id.et_phone, phone);
        set(r, R.id.et_pwd, pwd);
        ((CompoundButton) r.findViewById(R.id.agreement_radiobutton)).setChecked(true);
        r.findViewById(R.id.btn_register).performClick();
        RegisterCodeActivity c = next(r, RegisterCodeActivity.class);
        // The code screen requests a code as it opens. Waiting for the server's recorded code and
        // for the get-code button to be disabled, meaning its countdown runs, ensures the request
        // has answered before typing.
        waitUntil(() -> BackendServer.shared().state().smsCodes.containsKey(phone) && !c.findViewById(R.id.btn_getVerificationCode).isEnabled());
        return c;
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheUserAndOpensMain() throws Exception {
        RegisterCodeActivity c = register("13912345678", "abc123");
        // Picks a code that differs from the real one: "000000", or "111111" when the real code
        // happens to be "000000". Its refusal is asserted without waiting.
        typeCode(c, "000000".equals(BackendServer.shared().state().smsCodes.get("13912345678")) ? "111111" : "000000");
        assertEquals("验证码错误", toast());
        typeCode(c, BackendServer.shared().state().smsCodes.get("13912345678"));
        waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // The server keeps the password as typed, while the phone keeps it encrypted.
        assertEquals("abc123", user("13912345678").get("PWD").getAsString());
        assertEquals(AESCrypt.encrypt("abc123"), SharedPreferUtil.getSharedValue("PWD", ""));
        // Moving the clock 61 s outlasts the get-code button's countdown, so the button is enabled
        // again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(c.findViewById(R.id.btn_getVerificationCode).isEnabled());
    }

    @Test
    public void registerChecksAndExistingPhone() throws Exception {
        // Three checks made in order before any request: the phone format with "12345", the
        // password length with "abc", then the agreement box, which this screen never checks.
        RegisterActivity r = start(RegisterActivity.class, new Intent());
        set(r, R.id.et_phone, "12345");
        set(r, R.id.et_pwd, "abc123");
        r.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入正确的手机号", toast());
        set(r, R.id.et_phone, "13912345678");
        set(r, R.id.et_pwd, "abc");
        r.findViewById(R.id.btn_register).performClick();
        assertEquals("登录密码由6-16位字母或数字组成", toast());
        set(r, R.id.et_pwd, "abc123");
        r.findViewById(R.id.btn_register).performClick();
        assertEquals("您尚未阅读并同意《用户协议》及《隐私政策》", toast());
        assertNull(shadowOf(r).getNextStartedActivity());

        // This phone belongs to the account other tests log in with, so the server refuses it at
        // the code step and nothing is started.
        RegisterCodeActivity c = register("13800000000", "abc123");
        typeCode(c, BackendServer.shared().state().smsCodes.get("13800000000"));
        waitUntil(() -> "该手机号已注册".equals(toast()));
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheSmsCode() throws Exception {
        LoginActivity l = start(LoginActivity.class, new Intent());
        set(l, R.id.et_user_account, "13800000000");
        // The account typed on the login screen is carried to PhoneNumberActivity, so its next
        // button goes on without the phone being entered again.
        l.findViewById(R.id.tv_forget_pwd).performClick();
        PhoneNumberActivity p = next(l, PhoneNumberActivity.class);
        p.findViewById(R.id.btn_next).performClick();
        RegisterCodeActivity c = next(p, RegisterCodeActivity.class);
        waitUntil(() -> BackendServer.shared().state().smsCodes.containsKey("13800000000"));
        waitUntil(() -> !c.findViewById(R.id.btn_getVerificationCode).isEnabled());
        typeCode(c, BackendServer.shared().state().smsCodes.get("13800000000"));
        ResetPwdActivity r = next(c, ResetPwdActivity.class);
        set(r, R.id.et_pwd, "12345");
        r.findViewById(R.id.btn_reset).performClick();
        assertEquals("登录密码必须由6-16位字母或数字组成", toast());
        set(r, R.id.et_pwd, "newpass1");
        r.findViewById(R.id.btn_reset).performClick();
        waitUntil(() -> shadowOf(r).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass1", user("13800000000").get("PWD").getAsString());

        // The old password must now be refused and the new one accepted; the refused screen is not
        // used further.
        LoginActivity old = login("13800000000", "123456", true);
        waitUntil(() -> "账号或密码错误".equals(toast()));
        LoginActivity ok = login("13800000000", "newpass1", true);
        waitUntil(() -> shadowOf(ok).peekNextStartedActivity() != null);
    }

    @Test
    public void agreementLinkShowsTheAgreement() throws Exception {
        LoginActivity l = start(LoginActivity.class, new Intent());
        l.findViewById(R.id.tv_my_cr).performClick();
        // The agreement screen is started only after an answer, so the looper is idled until it
        // is.
        waitUntil(() -> shadowOf(l).peekNextStartedActivity() != null);
        ArticleDetailsActivity d = next(l, ArticleDetailsActivity.class);
        // Joining the texts with "|" makes the failure message list everything the screen showed.
        String texts = String.join("|", visibleTexts(d.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("用户协议"));
    }
}
