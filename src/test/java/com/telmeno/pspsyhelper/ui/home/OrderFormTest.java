/*
 * Drives the order screen opened from the first home menu item and checks how orders move between
 * its status tabs and what the stub server stores. tab reads the list of one tab's fragment, rows
 * counts that list's adapter data, and status reads an order's Status on the server. The test
 * makes two orders wait, accepts one, refuses the other with a reason, then deletes a closed
 * order.
 */
package com.telmeno.pspsyhelper.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.ui.MainActivity;
import com.telmeno.pspsyhelper.ui.activity.home.OrderFormActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** The orders by status, from the home tab's menu. */
public class OrderFormTest extends AppTest {

    /**
     * Assumes the fragment manager lists the tab fragments in tab order and that their views have
     * been created.
     */
    private static RecyclerView tab(OrderFormActivity orders, int index) {
        List<Fragment> tabs = orders.getSupportFragmentManager().getFragments();
        return tabs.get(index).getView().findViewById(R.id.recyclerView);
    }

    private static int rows(RecyclerView list) {
        // Adapter data counts every order, including rows not laid out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String status(String id) {
        return BackendServer.shared().state().find("appointments", "AppointInfoID", id).get("Status").getAsString();
    }

    @Test
    public void ordersAreAcceptedRefusedAndDeletedAndMoveTab() throws Exception {
        HomeTabTest.login("3");
        // A1 is set to "0" before home, so it waits to be accepted together with A2 and tab 0
        // holds two orders.
        BackendServer.shared().state().find("appointments", "AppointInfoID", "A1").addProperty("Status", "0");
        MainActivity main = HomeTabTest.home();
        ((RecyclerView) main.findViewById(R.id.recyclerView_mune)).getChildAt(0).performClick();
        OrderFormActivity orders = HomeTabTest.follow(main, OrderFormActivity.class);
        RecyclerView toReceive = tab(orders, 0);
        waitUntil(() -> rows(toReceive) == 2);
        assertTrue(visibleTexts(toReceive).containsAll(java.util.Arrays.asList("张丽", "王小明", "接受", "拒绝")));

        // accept the first (newest: tomorrow's A2)
        toReceive.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // The confirm dialog's right button accepts; the order then moves to tab 1 and its server
        // status becomes "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitUntil(() -> rows(toReceive) == 1 && rows(tab(orders, 1)) == 1);
        assertEquals("1", status("A2"));

        // refuse the other with a reason
        toReceive.getChildAt(0).findViewById(R.id.tv_refuse).performClick();
        Dialog refuse = ShadowDialog.getLatestDialog();
        // Climbs two parents from the first reason view to reach the list of reasons; child 0 is
        // the first reason, and clicking it refuses at once.
        ViewGroup list = (ViewGroup) refuse.findViewById(R.id.tv_item).getParent().getParent();
        list.getChildAt(0).performClick();
        // The refused order leaves tab 0 and tab 3 then holds two orders, the refused one
        // included, with status "3" and the chosen reason stored.
        waitUntil(() -> rows(toReceive) == 0 && rows(tab(orders, 3)) == 2);
        assertEquals("3", status("A1"));
        assertEquals("时间冲突，无法咨询", BackendServer.shared().state().find("appointments", "AppointInfoID", "A1").get("StatusReason").getAsString());

        // delete a closed order
        RecyclerView closed = tab(orders, 3);
        View first = closed.getChildAt(0);
        // Closed orders show a delete button; confirming removes one, leaving one row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_delete).getVisibility());
        first.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        waitUntil(() -> rows(closed) == 1);
    }
}
