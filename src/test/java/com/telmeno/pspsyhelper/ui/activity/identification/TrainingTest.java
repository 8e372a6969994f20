/*
 * Covers the training list, which opens from the fifth data row of the identification screen. A
 * training filled in across six fields plus a certificate photo lands in idcTraining, shows in a
 * reopened list and is deleted from its row. Empty fields are refused in field order, then the
 * missing photo, and only after that a start date later than the end date.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class TrainingTest extends IdcTest {

    private static final int[] FIELDS = {R.id.et_organitation_name, R.id.tv_begin_date, R.id.tv_end_date, R.id.et_content, R.id.et_teacher_name, R.id.et_hour_num};

    @Test
    public void addListAndDeleteTraining() throws Exception {
        CounselorIDCActivity idc = startIdc();
        IDCTrainingActivity list = open(idc, 4, 1);
        click(list, R.id.tv_add);
        AddTrainingActivity add = (AddTrainingActivity) next(list);
        String[] values = {"中科院心理所", "2018-03-01", "2018-09-01", "认知行为疗法", "周老师", "120"};
        for (int i = 0; i < FIELDS.length; i++) setText(add, FIELDS[i], values[i]);
        click(add, R.id.iv_uploading);
        pickPhoto(add);
        click(add, R.id.tv_save);
        waitUntil(() -> add.isFinishing());
        // The course content entered in the form is stored as TrainingSubject.
        assertEquals("认知行为疗法", stored("idcTraining").get(0).get("TrainingSubject").getAsString());

        IDCTrainingActivity again = open(idc, 4, 1);
        waitUntil(() -> visibleTexts(rows(again)).contains("中科院心理所"));
        clickInRow(again, 0, R.id.right);
        waitUntil(() -> stored("idcTraining").isEmpty());
    }

    @Test
    public void eachEmptyFieldMissingPhotoAndStartAfterEndAreRefused() throws Exception {
        IDCTrainingActivity list = open(startIdc(), 4, 1);
        click(list, R.id.tv_add);
        AddTrainingActivity add = (AddTrainingActivity) next(list);
        // Start and end are swapped here, but the seventh refusal is the missing photo, so the
        // photo check comes before the date-order check.
        assertRefusals(add, R.id.tv_save, FIELDS, new String[]{"中科院", "2018-09-01", "2018-03-01", "CBT", "周老师", "120"},
                "请输入机构名称", "请选择开始时间", "请选择结束时间", "请输入培训内容", "请输入培训师姓名", "请输入培训时长", "请上传培训证书照片");
        click(add, R.id.iv_uploading);
        pickPhoto(add);
        click(add, R.id.tv_save);
        // Only once the photo is present does the swapped-date refusal appear, and nothing is
        // stored.
        assertEquals("开始时间不能晚于结束时间", toast());
        assertEquals(0, stored("idcTraining").size());
    }
}
