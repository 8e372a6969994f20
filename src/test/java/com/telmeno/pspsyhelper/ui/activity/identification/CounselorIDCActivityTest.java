/*
 * Checks the identification screen itself for the seed counsellor. Its rows show each section's
 * state, and its star rating is filled from loaded data. Submitting for review sets the server's
 * AppCheckStateModify flag. The preview shows the stored dossier. Submitting with sections removed
 * is refused, and while the local flag says a review is under way, rows refuse to open their
 * editors.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.SimpleRatingBar;

import org.junit.Test;

import stubserver.BackendServer;

public class CounselorIDCActivityTest extends IdcTest {

    @Test
    public void showsSectionsAndStarsAndSubmitsForReview() throws Exception {
        CounselorIDCActivity idc = startIdc();
        java.util.List<String> texts = visibleTexts(rows(idc));
        // The assertion message lists the texts, so a failure shows what the rows held.
        assertTrue(texts.toString(), texts.contains("需认证"));
        SimpleRatingBar stars = idc.findViewById(R.id.simpleRatingBar);
        // The rating arrives with the loaded data, so it is polled until it reaches 4.
        waitUntil(() -> stars.getRating() == 4f);
        click(idc, R.id.tv_approve);
        waitUntil(() -> "提交成功，请耐心等待认证审核".equals(toast()));
        // Approval is checked on the server's users row, not only by the toast.
        assertEquals("1", BackendServer.shared().state().find("users", "UserID", "U1001").get("AppCheckStateModify").getAsString());
    }

    @Test
    public void previewShowsTheStoredDossier() throws Exception {
        CounselorIDCActivity idc = startIdc();
        idc.findViewById(R.id.tv_preview).performClick();
        IDCPreviewActivity preview = (IDCPreviewActivity) next(idc);
        java.util.List<String> texts = visibleTexts(preview.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("李心安", "13800000000", "lixinan@example.com",
                "北京师范大学", "晴空心理咨询中心", "国家二级心理咨询师")));
    }

    @Test
    public void incompleteSubmitIsRefusedAndEditingIsBlockedInReview() throws Exception {
        BackendServer.shared().state().remove("idcQualification", "UserID", "U1001");
        CounselorIDCActivity idc = startIdc();
        click(idc, R.id.tv_approve);
        assertEquals("请添加专业资质证明", toast());
        // With both basic info and qualification missing, the basic-info refusal is the one shown,
        // so that check comes first.
        BackendServer.shared().state().remove("idcBasic", "UserID", "U1001");
        CounselorIDCActivity again = startIdc();
        click(again, R.id.tv_approve);
        assertEquals("请填写基本信息", toast());
        assertEquals("0", BackendServer.shared().state().find("users", "UserID", "U1001").get("AppCheckStateModify").getAsString());

        // The flag is changed after the screen started, and the tap below is still refused, so the
        // value is read when the row is clicked.
        com.telmeno.pspsyhelper.core.SharedPreferUtil.saveSharedValue("AppCheckStateModify", "1");
        RecyclerView list = rows(again);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Position 1 is the first data row under the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("请等审核结束后，再修改~", toast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
