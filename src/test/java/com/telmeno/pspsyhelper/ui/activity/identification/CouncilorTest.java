/*
 * Covers the supervision list, which opens from the sixth data row of the identification screen. A
 * supervision entered in all six fields and saved from the toolbar lands in idcSupervision, shows
 * in a reopened list and is deleted from its row. A save with empty fields is refused in field
 * order, and so is a start date later than the end date.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class CouncilorTest extends IdcTest {

    private static final int[] FIELDS = {R.id.et_councilor_name, R.id.et_councilor_tropism, R.id.et_councilor_type, R.id.tv_start_date, R.id.tv_end_date, R.id.et_time_length};

    @Test
    public void addListAndDeleteSupervision() throws Exception {
        CounselorIDCActivity idc = startIdc();
        // Data row 5 sits under one header, so it is adapter position 6.
        IDCCouncilorActivity list = open(idc, 5, 1);
        click(list, R.id.tv_add);
        AddCouncilorActivity add = (AddCouncilorActivity) next(list);
        String[] values = {"孙督导", "精神分析", "个体督导", "2019-01-01", "2019-12-01", "50"};
        for (int i = 0; i < FIELDS.length; i++) setText(add, FIELDS[i], values[i]);
        click(add, R.id.id_activity_toolbar_next);
        waitUntil(() -> add.isFinishing());
        assertEquals("孙督导", stored("idcSupervision").get(0).get("SupervisionName").getAsString());

        IDCCouncilorActivity again = open(idc, 5, 1);
        waitUntil(() -> visibleTexts(rows(again)).contains("精神分析"));
        clickInRow(again, 0, R.id.right);
        waitUntil(() -> stored("idcSupervision").isEmpty());
    }

    @Test
    public void eachEmptyFieldAndStartAfterEndAreRefused() throws Exception {
        IDCCouncilorActivity list = open(startIdc(), 5, 1);
        click(list, R.id.tv_add);
        AddCouncilorActivity add = (AddCouncilorActivity) next(list);
        // The start and end dates are swapped, so the seventh save, made with all six fields
        // filled, is refused only for their order.
        assertRefusals(add, R.id.id_activity_toolbar_next, FIELDS, new String[]{"孙督导", "精神分析", "个体督导", "2019-12-01", "2019-01-01", "50"},
                "请输入督导姓名", "请输入督导取向", "请输入督导类型", "请选择开始时间", "请选择结束时间", "请输入督导时长", "开始时间不能晚于结束时间");
        // None of the refused saves reached the server.
        assertEquals(0, stored("idcSupervision").size());
    }
}
