/*
 * Saves a referrer from the screen behind the eighth data row of the identification screen. The
 * save is refused for a missing name, then a missing sex, then a missing phone. The sex is chosen
 * from a popup list, and the saved row in idcReferrers carries both the name and the picked sex.
 */
package com.telmeno.pspsyhelper.ui.activity.identification;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.telmeno.pspsyhelper.R;

import org.junit.Test;

public class ReferrerTest extends IdcTest {

    @Test
    public void savesTheReferrerWithTheSexPicked() throws Exception {
        IDCReferrerActivity referrer = open(startIdc(), 7, 1);
        // Only the name field is filled between clicks, so the second refusal comes with the name
        // set and no sex picked.
        assertRefusals(referrer, R.id.right, new int[]{R.id.et_name}, new String[]{"吴老师"}, "请输入推荐人姓名", "请选择推荐人性别");
        click(referrer, R.id.rl_sex);
        RecyclerView sexes = popup().findViewById(com.luck.picture.lib.R.id.recyclerView);
        sexes.measure(0, 0);
        sexes.layout(0, 0, 1080, 1000);
        // The popup list is laid out by hand so its holders exist; position 1 is the option that
        // puts 女 into the sex field.
        sexes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("女", ((android.widget.TextView) referrer.findViewById(R.id.tv_sex)).getText().toString());
        click(referrer, R.id.right);
        assertEquals("请输入推荐人电话号码", toast());
        setText(referrer, R.id.et_tel, "13600000000");
        click(referrer, R.id.right);
        waitUntil(() -> referrer.isFinishing());
        assertEquals("吴老师", stored("idcReferrers").get(0).get("RealName").getAsString());
        assertEquals("女", stored("idcReferrers").get(0).get("Sex").getAsString());
    }
}
