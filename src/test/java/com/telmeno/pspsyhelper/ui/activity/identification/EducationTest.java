/*
 * Works through the education list, which opens from the second data row of the identification
 * screen. The seeded school is listed. A new entry with a photo is saved through the add form and
 * appended to idcStudy. Tapping a row's content opens the same form for editing, and tapping its
 * delete control removes it. An empty field or a missing photo is refused, and leaving the form
 * keeps a draft.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class EducationTest extends IdcTest {

    @Test
    public void listAddEditAndDeleteEducation() throws Exception {
        IDCEducationActivity list = open(startIdc(), 1, 1);
        waitUntil(() -> visibleTexts(rows(list)).contains("北京师范大学"));

        click(list, R.id.tv_add);
        AddEducationActivity add = (AddEducationActivity) next(list);
        setText(add, R.id.et_school_name, "华东师范大学");
        setText(add, R.id.tv_in_date, "2010-09-01");
        setText(add, R.id.tv_out_date, "2013-07-01");
        setText(add, R.id.tv_degree, "硕士");
        setText(add, R.id.et_specialty, "临床心理学");
        // The upload button opens the photo popup, which pickPhoto then answers with a gallery
        // file.
        click(add, R.id.iv_uploading);
        pickPhoto(add);
        click(add, R.id.save);
        waitUntil(() -> add.isFinishing());
        assertEquals("保存成功", toast());
        assertEquals(2, stored("idcStudy").size());
        // The seeded row stays at index 0, so the new entry is index 1 and carries the one
        // uploaded image.
        assertEquals(1, stored("idcStudy").get(1).getAsJsonArray("Images").size());

        // Row 0 is the seeded entry; the list keeps the same activity, so indices refer to rows
        // loaded before the add.
        clickInRow(list, 0, R.id.content);
        AddEducationActivity edit = (AddEducationActivity) next(list);
        setText(edit, R.id.et_specialty, "基础心理学");
        click(edit, R.id.save);
        waitUntil(() -> edit.isFinishing());
        assertEquals("基础心理学", stored("idcStudy").get(0).get("MajorCourses").getAsString());

        // Deleting row 0 leaves only the entry added above, now at index 0.
        clickInRow(list, 0, R.id.right);
        waitUntil(() -> stored("idcStudy").size() == 1);
        assertEquals("华东师范大学", stored("idcStudy").get(0).get("School").getAsString());
    }

    @Test
    public void eachEmptyFieldAndMissingPhotoIsRefused() throws Exception {
        IDCEducationActivity list = open(startIdc(), 1, 1);
        click(list, R.id.tv_add);
        AddEducationActivity add = (AddEducationActivity) next(list);
        // Six refusals against five fields: once every field is filled, the sixth save fails only
        // for the missing certificate photo.
        assertRefusals(add, R.id.save,
                new int[]{R.id.et_school_name, R.id.tv_in_date, R.id.tv_out_date, R.id.tv_degree, R.id.et_specialty},
                new String[]{"华东师范大学", "2010-09-01", "2013-07-01", "硕士", "临床心理学"},
                "请输入学校名称", "请选择入学时间", "请选择毕业时间", "请选择学历/学位", "请输入专业名称", "请上传学历证书照片");
        // Only the seeded row exists, so no refused save was stored.
        assertEquals(1, stored("idcStudy").size());

        // leaving keeps a draft that the next add form opens with
        add.onBackPressed();
        click(list, R.id.tv_add);
        AddEducationActivity again = (AddEducationActivity) next(list);
        assertEquals("临床心理学", ((android.widget.TextView) again.findViewById(R.id.et_specialty)).getText().toString());
    }
}
