/*
 * Robolectric tests drive the article list and article editor against the shared stub backend,
 * after the loggedIn setup from SystemSettingTest, and check rows whose UserID is U1001. Each test
 * starts MyArticleListActivity and acts through real views, dialogs, popup windows and activity
 * results. It then polls with waitUntil until the backend table "news" and the visible list both
 * reflect the action. The editor is started by hand from the intent the list recorded, and its
 * result is fed back with receiveResult, because Robolectric only records started activities and
 * never runs that round trip itself.
 */
package com.telmeno.pspsyhelper.ui.mine;

import static com.telmeno.pspsyhelper.ui.account.AccountTest.start;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.ui.activity.mine.MyArticleEditActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.MyArticleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.BackendServer;

/** My articles, opened from the mine tab's "my articles" row. */
public class ArticleTest extends AppTest {

    @Before
    public void login() throws Exception {
        SystemSettingTest.loggedIn();
    }

    /**
     * Joins the list's visible texts into one string, so a wait can check for a title with a
     * single contains call.
     */
    private static String rows(Activity a) {
        return String.join("|", visibleTexts(a.findViewById(R.id.recyclerView)));
    }

    /**
     * Depth-first, pre-order search that returns the first EditText at or below v, or null when
     * there is none. The rich editor is a container, so the tests reach its editable field this
     * way rather than by id. A null result would make the callers' setText or requestFocus throw.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void articleIsDeletedAfterConfirming() throws Exception {
        // The first article of U1001 is deep-copied and given a new id and title, so the user has
        // at least two articles when the list loads. Gson's deepCopy keeps the changes below from
        // touching the seeded row.
        com.google.gson.JsonObject other = BackendServer.shared().state().where("news", "UserID", "U1001").get(0).deepCopy();
        other.addProperty("InfoID", "N-other");
        other.addProperty("InfoTitle", "第二篇");
        BackendServer.shared().state().table("news").add(other);
        MyArticleListActivity l = start(MyArticleListActivity.class, new Intent());
        // Waiting for the seeded title makes sure rows are bound. findViewHolderForAdapterPosition
        // returns null for a position that has no bound holder.
        waitUntil(() -> rows(l).contains("写给初次来访的你"));
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        // The count is read after loading, and it includes the added copy. If U1001 had one seeded
        // article, before is 2 and the wait below ends at 1.
        int before = BackendServer.shared().state().where("news", "UserID", "U1001").size();
        String id = BackendServer.shared().state().where("news", "UserID", "U1001").get(0).get("InfoID").getAsString();
        int row = 0;
        // The more button of row 0 opens the confirmation dialog. The title is then read from that
        // row's view, so the check follows whatever the list shows first rather than the backend's
        // order.
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.moreView).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        String title = ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.titleText)).getText().toString();
        // Confirms the deletion. The backend must lose exactly one row, no row may keep that
        // title, and the list must stop showing it.
        d.findViewById(R.id.tvRight).performClick();
        waitUntil(() -> BackendServer.shared().state().where("news", "UserID", "U1001").size() == before - 1);
        assertNull(BackendServer.shared().state().find("news", "InfoTitle", title));
        waitUntil(() -> !rows(l).contains(title));
    }

    @Test
    public void writtenArticleIsPublishedAndListed() throws Exception {
        MyArticleListActivity l = start(MyArticleListActivity.class, new Intent());
        waitUntil(() -> rows(l).contains("写给初次来访的你"));
        // The add button starts the editor for a result, and the test takes the intent the list
        // recorded.
        l.findViewById(R.id.addView).performClick();
        Intent edit = shadowOf(l).getNextStartedActivityForResult().intent;
        MyArticleEditActivity e = start(MyArticleEditActivity.class, edit);
        // Publishing with nothing filled in must be refused with the article_empty toast.
        e.findViewById(R.id.publistText).performClick();
        assertEquals(e.getString(R.string.article_empty), toast());
        ((EditText) e.findViewById(R.id.titleEdit)).setText("如何面对考试焦虑");
        // The body goes into the rich editor's first EditText, which the title field and publish
        // button don't share.
        firstEdit(e.findViewById(R.id.richEdit)).setText("深呼吸，把注意力放在当下。");
        e.findViewById(R.id.publistText).performClick();
        // Publishing finishes the editor with RESULT_OK, and the stored InfoBody must contain the
        // typed phrase.
        waitUntil(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertTrue(BackendServer.shared().state().find("news", "InfoTitle", "如何面对考试焦虑").get("InfoBody").getAsString().contains("深呼吸"));
        // Hands RESULT_OK back to the list, which must then show the new title.
        shadowOf(l).receiveResult(edit, Activity.RESULT_OK, null);
        waitUntil(() -> rows(l).contains("如何面对考试焦虑"));
    }

    @Test
    public void pickedImageIsUploadedIntoTheArticle() throws Exception {
        MyArticleListActivity l = start(MyArticleListActivity.class, new Intent());
        l.findViewById(R.id.addView).performClick();
        MyArticleEditActivity e = start(MyArticleEditActivity.class, shadowOf(l).getNextStartedActivityForResult().intent);
        ((EditText) e.findViewById(R.id.titleEdit)).setText("图文");
        firstEdit(e.findViewById(R.id.richEdit)).requestFocus();
        e.findViewById(R.id.addImage).performClick();
        // The add-image button opens a popup window. Its tv_select entry starts a picker for a
        // result.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(e).getNextStartedActivityForResult();
        // A real 4×4 PNG is written to the cache directory so the upload path has an actual image
        // file to read.
        java.io.File png = new java.io.File(e.getCacheDir(), "inline.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(e).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // The latest dialog closing is taken as the signal that handling of the picked image has
        // ended.
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        e.findViewById(R.id.publistText).performClick();
        waitUntil(e::isFinishing);
        // The stored body must contain the file name, so the inserted image's reference keeps it.
        assertTrue(BackendServer.shared().state().find("news", "InfoTitle", "图文").get("InfoBody").getAsString().contains("inline.png"));
    }
}
