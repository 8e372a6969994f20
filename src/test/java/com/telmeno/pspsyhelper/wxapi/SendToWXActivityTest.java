/*
 * sendText, called from a plain Activity, starts SendToWXActivity. The test then launches that
 * activity with the recorded intent. The activity finishes at once after passing a send request to
 * the WeChat SDK, which shows up as an activity started on the application for WeChat's package.
 * Its extras must carry the timeline scene, the transaction prefix, the text and the description.
 */
package com.telmeno.pspsyhelper.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telmeno.pspsyhelper.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class SendToWXActivityTest extends AppTest {

    @Test
    public void sharingTextHandsTheRequestToTheWeChatSdk() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WXSendBean.SendTextBean text = new WXSendBean.SendTextBean();
        text.setText("心理小贴士");
        text.setDescription("每日一读");
        text.setTransaction("text");
        // The true flag is the one the assertion below expects to give WXSceneTimeline.
        SendToWXActivity.APIs.INSTANCE.sendText(from, text, true);
        Intent intent = shadowOf(from).getNextStartedActivity();

        SendToWXActivity share = Robolectric.buildActivity(SendToWXActivity.class, intent).setup().get();
        assertTrue(share.isFinishing());
        // No WeChat app here: the SDK still hands the request to WeChat's entry activity.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        Bundle extras = toWeChat.getExtras();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, extras.getInt("_wxapi_sendmessagetowx_req_scene"));
        // The transaction is checked only by its prefix, so anything appended after "text" still
        // passes.
        assertTrue(extras.getString("_wxapi_basereq_transaction").startsWith("text"));
        assertEquals("心理小贴士", extras.getString("_wxtextobject_text"));
        assertEquals("每日一读", extras.getString("_wxobject_description"));
    }
}
