/*
 * Tests the identification basic-info screen, opened through IdcTest helpers. One test edits the
 * form with the sex, birthday and city pickers and saves it to the stub backend's idcBasic table.
 * The other starts from an empty record and checks the refusals for each empty field and for
 * missing photos, then deletes and uploads photos until a save succeeds.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telmeno.pspsyhelper.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

public class BasicInfoTest extends IdcTest {

    private static String text(IDCBasicInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls to the position and lays the list out 5000 px wide so the holder at i is bound
     * before it is returned. Measure spec 0 is UNSPECIFIED.
     */
    private static android.view.View imageAt(IDCBasicInfoActivity a, int i) {
        RecyclerView images = rows(a);
        images.scrollToPosition(i);
        images.measure(0, 0);
        images.layout(0, 0, 5000, 400);
        return images.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void editsBasicInfoWithCityBirthdayAndSexPickers() throws Exception {
        IDCBasicInfoActivity basic = open(startIdc(), 0, 1);
        waitUntil(() -> text(basic, R.id.et_name).equals("李心安"));
        assertEquals("女", text(basic, R.id.tv_sex));

        click(basic, R.id.rl_sex);
        RecyclerView sexes = popup().findViewById(com.luck.picture.lib.R.id.recyclerView);
        sexes.measure(0, 0);
        sexes.layout(0, 0, 1080, 1000);
        // Picking position 0 turns the shown "女" into "男", as the saved row shows.
        sexes.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(basic, R.id.rl_birthday);
        // Confirming the birthday picker without a change saves 1990-01-01.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        // the province list loads in the background: the picker opens once it is read
        waitUntil(() -> {
            // The click is repeated on each check until a dialog is showing that has the finish
            // button.
            click(basic, R.id.rl_address);
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.tv_pop_finish) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_finish).performClick();
        assertEquals("北京市北京市东城区", text(basic, R.id.tv_address));

        // Saving finishes the screen, and the saved row then holds the picked values and two
        // images.
        click(basic, R.id.tv_save);
        waitUntil(basic::isFinishing);
        JsonObject row = stored("idcBasic").get(0);
        assertEquals("男", row.get("Sex").getAsString());
        assertEquals("1990-01-01", row.get("BirthDate").getAsString());
        assertEquals("北京市北京市东城区", row.get("ResidenceAddress").getAsString());
        assertEquals(2, row.getAsJsonArray("Images").size());
    }

    @Test
    public void eachEmptyFieldAndMissingPhotosAreRefusedThenTwoPhotosSave() throws Exception {
        // Removing U1001's saved row makes the form open empty.
        BackendServer.shared().state().remove("idcBasic", "UserID", "U1001");
        IDCBasicInfoActivity basic = open(startIdc(), 0, 1);
        waitUntil(() -> rows(basic).getAdapter().getItemCount() == 1);
        // Field ids, their values and the expected refusals are given in the same order, with one
        // extra refusal for the photos at the end.
        assertRefusals(basic, R.id.tv_save,
                new int[]{R.id.et_name, R.id.tv_sex, R.id.tv_birthday, R.id.tv_address, R.id.et_tel, R.id.et_email},
                new String[]{"李心安", "女", "1988-05-12", "北京市海淀区", "13800000000", "li@example.com"},
                "请输入姓名", "请选择性别", "请选择出生日期", "请选择居住城市", "请输入手机号码", "请输入邮箱地址", "请上传两张身份证正反面照片");
        imageAt(basic, 0).performClick();
        pickPhoto(basic);
        // a long press deletes the photo on the server
        imageAt(basic, 0).performLongClick();
        popup().findViewById(R.id.tv_delete).performClick();
        // After the deletion, the list is back to a single item.
        waitUntil(() -> rows(basic).getAdapter().getItemCount() == 1);
        assertEquals(4, stored("idcImages").size());
        // Positions 0 and 1 each get a photo, so the save stores two images.
        for (int i = 0; i < 2; i++) {
            imageAt(basic, i).performClick();
            pickPhoto(basic);
        }
        click(basic, R.id.tv_save);
        waitUntil(basic::isFinishing);
        assertEquals(2, stored("idcBasic").get(0).getAsJsonArray("Images").size());
    }
}
