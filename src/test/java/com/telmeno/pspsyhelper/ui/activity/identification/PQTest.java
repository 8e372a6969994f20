/*
 * Covers the professional-qualification list, which opens from the fourth data row of the
 * identification screen. A qualification with a name, a date and an uploaded certificate photo is
 * appended after the seeded one in idcQualification. The seeded row is then deleted. Empty fields
 * and a missing photo are refused in that order.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class PQTest extends IdcTest {

    @Test
    public void listAddAndDeleteQualification() throws Exception {
        IDCPQActivity list = open(startIdc(), 3, 1);
        waitUntil(() -> visibleTexts(rows(list)).contains("国家二级心理咨询师"));
        click(list, R.id.tv_add);
        AddPQActivity add = (AddPQActivity) next(list);
        setText(add, R.id.et_organitation_name, "沙盘游戏咨询师");
        setText(add, R.id.tv_get_date, "2019-06-01");
        click(add, R.id.iv_uploading);
        pickPhoto(add);
        click(add, R.id.tv_save);
        waitUntil(() -> add.isFinishing());
        assertEquals(2, stored("idcQualification").size());
        // The new row follows the seeded one, so it is index 1 and holds the single uploaded
        // image.
        assertEquals(1, stored("idcQualification").get(1).getAsJsonArray("Images").size());

        // Row 0 is the seeded qualification; after it is deleted, the added one is the only row
        // left.
        clickInRow(list, 0, R.id.right);
        waitUntil(() -> stored("idcQualification").size() == 1);
        assertEquals("沙盘游戏咨询师", stored("idcQualification").get(0).get("QualificationLevelName").getAsString());
    }

    @Test
    public void eachEmptyFieldAndMissingPhotoAreRefused() throws Exception {
        IDCPQActivity list = open(startIdc(), 3, 1);
        click(list, R.id.tv_add);
        AddPQActivity add = (AddPQActivity) next(list);
        assertRefusals(add, R.id.tv_save, new int[]{R.id.et_organitation_name, R.id.tv_get_date}, new String[]{"沙盘", "2019-06-01"},
                "请输入资质名称", "请选择获取时间", "请上传资质证书照片");
    }
}
