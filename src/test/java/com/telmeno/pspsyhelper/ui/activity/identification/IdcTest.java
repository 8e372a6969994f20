package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;

import org.robolectric.Robolectric;

import stubserver.BackendServer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The seed counsellor logged in; screens reached from CounselorIDCActivity's rows. */
public abstract class IdcTest extends AppTest {

    /**
     * Puts the seed counsellor's session into preferences, with AppCheckStateModify at "0" so
     * screens start outside review.
     */
    protected static void login() {
        SharedPreferUtil.saveSharedValue("UserID", "U1001");
        SharedPreferUtil.saveSharedValue("Account", "13800000000");
        SharedPreferUtil.saveSharedValue("IsLogin", true);
        SharedPreferUtil.saveSharedValue("AppCheckStateModify", "0");
    }

    protected static CounselorIDCActivity startIdc() throws Exception {
        login();
        CounselorIDCActivity idc = Robolectric.buildActivity(CounselorIDCActivity.class).setup().get();
        // The adapter fills only after the server answers, so nine items means the sections have
        // loaded.
        waitUntil(() -> rows(idc).getAdapter().getItemCount() == 9);
        return idc;
    }

    protected static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Taps the data row (under any header) and starts the activity it opens. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Activity from, int row, int headers) {
        RecyclerView list = rows(from);
        list.measure(0, 0);
        // A tall 5000px layout binds every row, so any position has a view holder.
        list.layout(0, 0, 1080, 5000);
        // row + headers turns a data row into its adapter position.
        list.findViewHolderForAdapterPosition(row + headers).itemView.performClick();
        return (T) next(from);
    }

    protected static Activity next(Activity from) {
        // Robolectric removes the intent from its queue, so each call gets the next start; with
        // none started, intent is null and this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapped so callers need not declare the checked exception.
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        // Returns only the latest toast; earlier toasts are not checked.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** In the photo popup just shown, picks a picture from the gallery (permission granted). */
    protected static void pickPhoto(Activity a) throws Exception {
        // The permission is granted before the tap, so the popup goes straight to the gallery
        // request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        popup().findViewById(R.id.tv_select).performClick();
        // Runs pending main-thread work so the gallery request has been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // nanoTime keeps file names distinct across repeated picks in one test.
        File file = new File(a.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The result must carry the request's own intent for the shadow to route it to the right
        // requester.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // the upload's answer has arrived when its loading dialog is gone
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a child view of a list row (row counted without headers). */
    protected static void clickInRow(Activity a, int row, int childId) {
        RecyclerView list = rows(a);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // No header offset here, unlike open.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(childId).performClick();
    }

    /** The server's rows of a table for the seed counsellor. */
    protected static java.util.List<com.google.gson.JsonObject> stored(String table) {
        // Tests index the result, relying on seeded rows coming before rows saved in the test.
        return BackendServer.shared().state().where(table, "UserID", "U1001");
    }

    /** Save is refused with each message in turn; after each refusal the next field is filled. */
    protected static void assertRefusals(Activity a, int save, int[] fields, String[] values, String... refusals) {
        // There may be more refusals than fields; the extra ones, such as a missing photo or date
        // order, have no field to fill.
        for (int i = 0; i < refusals.length; i++) {
            a.findViewById(save).performClick();
            org.junit.Assert.assertEquals(refusals[i], toast());
            // The field is filled after the check, so the next click trips the next rule; values
            // needs at least as many entries as fields.
            if (i < fields.length) setText(a, fields[i], values[i]);
        }
        // No refusal may close the form.
        org.junit.Assert.assertFalse(a.isFinishing());
    }

    protected static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
    }
}
