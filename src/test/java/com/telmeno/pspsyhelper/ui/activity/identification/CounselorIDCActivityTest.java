package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.SimpleRatingBar;

import org.junit.Test;

import stubserver.BackendServer;

public class CounselorIDCActivityTest extends IdcTest {

    @Test
    public void showsSectionsAndStarsAndSubmitsForReview() throws Exception {
        CounselorIDCActivity idc = startIdc();
        java.util.List<String> texts = visibleTexts(rows(idc));
        assertTrue(texts.toString(), texts.contains("需认证"));
        SimpleRatingBar stars = idc.findViewById(R.id.simpleRatingBar);
        waitUntil(() -> stars.getRating() == 4f);
        click(idc, R.id.tv_approve);
        waitUntil(() -> "提交成功，请耐心等待认证审核".equals(toast()));
        assertEquals("1", BackendServer.shared().state().find("users", "UserID", "U1001").get("AppCheckStateModify").getAsString());
    }
}
