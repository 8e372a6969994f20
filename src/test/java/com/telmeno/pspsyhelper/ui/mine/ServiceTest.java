/*
 * Tests of the service settings screen, the consultation price list and the organisation screen,
 * against the stub backend after the loggedIn setup. Settings are edited through dialogs with
 * their own ids. The tests wait until SharedPreferUtil or the backend's users and prices rows for
 * U1001 show the new value. texts flattens a view's visible texts for contains checks, and price
 * reads one counselling mode's stored price.
 */
package com.telmeno.pspsyhelper.ui.mine;

import static com.telmeno.pspsyhelper.ui.account.AccountTest.next;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.start;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.toast;
import static com.telmeno.pspsyhelper.ui.mine.SystemSettingTest.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.activity.mine.ConsultPriceActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.MyOrganizationActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.ServiceSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** Service settings, consultation prices and my organisation. */
public class ServiceTest extends AppTest {

    @Before
    public void login() throws Exception {
        SystemSettingTest.loggedIn();
    }

    private static String texts(Activity a, int id) {
        return String.join("|", visibleTexts(a.findViewById(id)));
    }

    /**
     * Scans the U1001 price rows for the given CounselingMode and returns its CounselingPrice as a
     * string, or null when no row has that mode.
     */
    private static String price(String mode) {
        for (JsonObject p : BackendServer.shared().state().where("prices", "UserID", "U1001")) {
            if (mode.equals(p.get("CounselingMode").getAsString())) return p.get("CounselingPrice").getAsString();
        }
        return null;
    }

    @Test
    public void serviceAddressIsSubmittedAndSaved() throws Exception {
        ServiceSettingActivity s = start(ServiceSettingActivity.class, new Intent());
        // Item 5 opens the address dialog. The value is only stored after tv_submit is pressed on
        // the settings screen.
        clickItem(s, 5);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_content)).setText("北京市海淀区学院路1号");
        d.findViewById(R.id.tv_right).performClick();
        s.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "北京市海淀区学院路1号".equals(SharedPreferUtil.getSharedValue("ResidenceAddress", "")));
        assertEquals("北京市海淀区学院路1号", BackendServer.shared().state().find("users", "UserID", "U1001").get("ResidenceAddress").getAsString());
    }

    @Test
    public void pricesAreSetInFenAndC06IsNotChangeable() throws Exception {
        ServiceSettingActivity s = start(ServiceSettingActivity.class, new Intent());
        clickItem(s, 0);
        ConsultPriceActivity c = next(s, ConsultPriceActivity.class);
        // Waiting until "300" shows means the prices have loaded and rows are bound before
        // clicking.
        waitUntil(() -> texts(c, R.id.recyclerView).contains("300"));
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // The last row is the one the final assertion checks as C06. Clicking it must give the
        // "not changeable" toast.
        clickItem(c, rv.getAdapter().getItemCount() - 1);
        assertEquals("不可修改", toast());
        clickItem(c, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etContent)).setText("350");
        d.findViewById(R.id.tvRight).performClick();
        c.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "35000".equals(price("C01")));
        assertEquals("0", price("C06"));
    }

    @Test
    public void organisationShowsItsCounsellorsAndCallsTheManager() throws Exception {
        MyOrganizationActivity o = start(MyOrganizationActivity.class, new Intent());
        // Waits for the organisation's details to load, then checks that a counsellor is listed.
        waitUntil(() -> texts(o, R.id.recyclerView).contains("北京市海淀区知春路1号3层"));
        assertTrue(texts(o, R.id.recyclerView).contains("李心安"));
        RecyclerView rv = o.findViewById(R.id.recyclerView);
        clickPhone(rv);
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming the call dialog must start an ACTION_DIAL intent with a tel: URI.
        d.findViewById(R.id.tv_right).performClick();
        Intent dial = shadowOf(o).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));
    }

    /**
     * Clicks the phone button of the first laid-out row that has one. It fails with a clear
     * AssertionError instead of a NullPointerException when no row has one.
     */
    private static void clickPhone(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            android.view.View phone = rv.getChildAt(i).findViewById(R.id.iv_phone);
            if (phone != null) {
                phone.performClick();
                return;
            }
        }
        throw new AssertionError("no phone button");
    }
}
