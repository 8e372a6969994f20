/*
 * Drives the case-report list that opens from the seventh data row of the identification screen. A
 * report added through the form is stored in the server's idcReports table, then shows in a
 * freshly opened list, where its row's delete control removes it. Saving with each of the three
 * fields still empty is refused, one field at a time in field order.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class CaseReportTest extends IdcTest {

    private static final int[] FIELDS = {R.id.et_report_title, R.id.et_report_type, R.id.et_report_content};

    @Test
    public void addListAndDeleteCaseReport() throws Exception {
        CounselorIDCActivity idc = startIdc();
        IDCCaseReportActivity list = open(idc, 6, 1);
        click(list, R.id.tv_add);
        AddCaseReportActivity add = (AddCaseReportActivity) next(list);
        String[] values = {"考试焦虑个案", "焦虑", "来访者为高三学生……"};
        for (int i = 0; i < FIELDS.length; i++) setText(add, FIELDS[i], values[i]);
        click(add, R.id.iv_save);
        waitUntil(() -> add.isFinishing());
        assertEquals("考试焦虑个案", stored("idcReports").get(0).get("ReportTitle").getAsString());

        // The list is opened again from the same identification screen, and the test waits for the
        // row to arrive before tapping delete on it.
        IDCCaseReportActivity again = open(idc, 6, 1);
        waitUntil(() -> visibleTexts(rows(again)).contains("考试焦虑个案"));
        clickInRow(again, 0, R.id.right);
        waitUntil(() -> stored("idcReports").isEmpty());
    }

    @Test
    public void eachEmptyFieldIsRefused() throws Exception {
        IDCCaseReportActivity list = open(startIdc(), 6, 1);
        click(list, R.id.tv_add);
        AddCaseReportActivity add = (AddCaseReportActivity) next(list);
        // After the third refusal every field is filled, but save is not pressed again, so the
        // form stays open.
        assertRefusals(add, R.id.iv_save, FIELDS, new String[]{"标题", "焦虑", "内容"}, "请输入报告标题", "请输入报告类型", "请输入报告内容");
    }
}
