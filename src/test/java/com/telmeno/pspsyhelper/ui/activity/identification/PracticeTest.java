/*
 * Covers the practice list, which opens from the third data row of the identification screen. A
 * practice filled in across six fields is saved next to the seeded one in idcConsulting, and the
 * seeded row is then deleted. Each empty field is refused in order, and a start date after the end
 * date is refused last.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class PracticeTest extends IdcTest {

    private static final int[] FIELDS = {R.id.et_organitation_name, R.id.tv_start_date, R.id.tv_end_date, R.id.et_hour_num, R.id.et_linkman, R.id.et_tel};

    @Test
    public void listAddAndDeletePractice() throws Exception {
        IDCPracticeActivity list = open(startIdc(), 2, 1);
        waitUntil(() -> visibleTexts(rows(list)).contains("晴空心理咨询中心"));
        click(list, R.id.tv_add);
        AddPracticeActivity add = (AddPracticeActivity) next(list);
        String[] values = {"阳光心理工作室", "2014-01-01", "2016-01-01", "300", "钱老师", "13700000000"};
        for (int i = 0; i < FIELDS.length; i++) setText(add, FIELDS[i], values[i]);
        click(add, R.id.tv_save);
        waitUntil(() -> add.isFinishing());
        assertEquals(2, stored("idcConsulting").size());
        // The contact name is stored under VisitorName, and the organisation name under Address
        // (checked below).
        assertEquals("钱老师", stored("idcConsulting").get(1).get("VisitorName").getAsString());

        clickInRow(list, 0, R.id.right);
        waitUntil(() -> stored("idcConsulting").size() == 1);
        assertEquals("阳光心理工作室", stored("idcConsulting").get(0).get("Address").getAsString());
    }

    @Test
    public void eachEmptyFieldAndStartAfterEndAreRefused() throws Exception {
        IDCPracticeActivity list = open(startIdc(), 2, 1);
        click(list, R.id.tv_add);
        AddPracticeActivity add = (AddPracticeActivity) next(list);
        // The start date is one month after the end date, so the seventh save is refused for date
        // order and idcConsulting keeps only its seeded row.
        assertRefusals(add, R.id.tv_save, FIELDS, new String[]{"阳光", "2016-02-01", "2016-01-01", "300", "钱老师", "13700000000"},
                "请输入单位名称", "请选择开始时间", "请选择结束时间", "请输入小时数", "请输入联系人姓名", "请输入电话号码", "开始时间不能晚于结束时间");
        assertEquals(1, stored("idcConsulting").size());
    }
}
