/*
 * Tests of the profile pickers on PerCenterActivity and of speciality selection, which goes from
 * ServiceSettingActivity through ProfessionActivity. Each test acts through dialogs, popup windows
 * and activity results, then waits until a SharedPreferUtil value changes. It then asserts that
 * the stub backend's users row for U1001 (read by me) holds the same value. popup returns the
 * content of the latest popup window, and clickRow forces a layout so list rows can be clicked.
 */
package com.telmeno.pspsyhelper.ui.mine;

import static com.telmeno.pspsyhelper.ui.account.AccountTest.start;
import static com.telmeno.pspsyhelper.ui.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.telmeno.pspsyhelper.AppTest;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.SharedPreferUtil;
import com.telmeno.pspsyhelper.ui.activity.mine.PerCenterActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.ProfessionActivity;
import com.telmeno.pspsyhelper.ui.activity.mine.ServiceSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.im.android.api.JMessageClient;
import stubserver.BackendServer;

/** The profile pickers and specialities: avatar, sex/marriage/birthday, ProfessionActivity. */
public class ProfilePickTest extends AppTest {

    @Before
    public void login() throws Exception {
        SystemSettingTest.loggedIn();
    }

    private static JsonObject me() {
        return BackendServer.shared().state().find("users", "UserID", "U1001");
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * A list inside a popup or freshly started screen may not have been laid out. Without a layout
     * pass it has no view holders, so findViewHolderForAdapterPosition returns null. Measuring and
     * laying it out in a 1080×5000 box binds every row that fits in that height.
     */
    private static void clickRow(View root, int row) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void avatarIsExplainedPickedUploadedAndSetOnIm() throws Exception {
        PerCenterActivity p = start(PerCenterActivity.class, new Intent());
        // The avatar row first shows an explainer dialog that mentions camera permission. The
        // permissions are granted on the shadow before agreeing, so the request resolves as
        // granted and the granted toast appears.
        p.findViewById(R.id.ll_head_photo).performClick();
        Dialog explainer = ShadowDialog.getLatestDialog();
        assertTrue(String.join("|", visibleTexts(explainer.getWindow().getDecorView())).contains("相机权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        explainer.findViewById(R.id.right).performClick();
        waitUntil(() -> "同意了权限".equals(toast()));
        popup().findViewById(R.id.tv_select).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        // The gallery entry must use ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(p.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Returns the file's URI as the picked image. The stored HeadPhotoUrl must end with the
        // file name, the backend must hold the same URL, and the IM client's avatar file must be
        // this very file.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil(() -> SharedPreferUtil.getSharedValue("HeadPhotoUrl", "").endsWith("avatar.png"));
        assertEquals(SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""), me().get("HeadPhotoURL").getAsString());
        waitUntil(() -> png.equals(JMessageClient.getMyInfo().getAvatarFile()));

        // by camera: the camera writes the file it is given and answers without data
        p.findViewById(R.id.ll_head_photo).performClick();
        popup().findViewById(R.id.tv_take).performClick();
        pick = shadowOf(p).getNextStartedActivityForResult();
        // The picker library's camera screen is built with the intent the profile screen started.
        // That screen in turn starts the camera with an EXTRA_OUTPUT URI.
        Activity cameraScreen = Robolectric.buildActivity(PictureSelectorCameraEmptyActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult camera = shadowOf(cameraScreen).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is created in the app's external pictures directory under the last segment of
        // that URI, where the camera would have written it.
        try (FileOutputStream out = new FileOutputStream(new File(p.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }
        // Results are chained by hand. The camera answers the picker screen with null data, and
        // the picker screen's own result code and intent are then forwarded to the profile screen.
        shadowOf(cameraScreen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(p).receiveResult(pick.intent, shadowOf(cameraScreen).getResultCode(), shadowOf(cameraScreen).getResultIntent());
        waitUntil(() -> SharedPreferUtil.getSharedValue("HeadPhotoUrl", "").endsWith(".jpg"));
        assertEquals(SharedPreferUtil.getSharedValue("HeadPhotoUrl", ""), me().get("HeadPhotoURL").getAsString());
    }

    @Test
    public void sexMarriageAndBirthdayArePickedAndSaved() throws Exception {
        PerCenterActivity p = start(PerCenterActivity.class, new Intent());
        p.findViewById(R.id.ll_sex).performClick();
        // Row 0 of the sex popup must save "男" both locally and in the backend.
        clickRow(popup(), 0);
        waitUntil(() -> "男".equals(SharedPreferUtil.getSharedValue("Sex", "")));
        assertEquals("男", me().get("Sex").getAsString());
        p.findViewById(R.id.ll_hunyin_state).performClick();
        // The marriage options are waited for before clicking, because clickRow needs the third
        // row to exist. Row 2 saves its label locally and the code M03 in the backend.
        waitUntil(() -> String.join("|", visibleTexts(popup())).contains("离异"));
        clickRow(popup(), 2);
        waitUntil(() -> "离异".equals(SharedPreferUtil.getSharedValue("MarriageStateValue", "")));
        assertEquals("M03", me().get("MarriageState").getAsString());
        p.findViewById(R.id.ll_birth_date).performClick();
        // Confirming the date dialog without scrolling must save the shown default, 1990-01-01.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_time_sure).performClick();
        waitUntil(() -> "1990-01-01".equals(SharedPreferUtil.getSharedValue("Birthday", "")));
        assertEquals("1990-01-01", me().get("BirthDate").getAsString());
    }

    @Test
    public void atMostFourSpecialitiesArePickedAndSaved() throws Exception {
        // Two specialities are preset, and clickItem(s, 3) opens ProfessionActivity for a result.
        SharedPreferUtil.saveSharedValue("Profession", "焦虑,抑郁");
        ServiceSettingActivity s = start(ServiceSettingActivity.class, new Intent());
        SystemSettingTest.clickItem(s, 3);
        ShadowActivity.IntentForResult open = shadowOf(s).getNextStartedActivityForResult();
        ProfessionActivity pa = start(ProfessionActivity.class, open.intent);
        waitUntil(() -> String.join("|", visibleTexts(pa.findViewById(R.id.recyclerView))).contains("人际关系"));
        View root = pa.getWindow().getDecorView();
        // Rows 2 to 5 are clicked. With two preset, rows 2 and 3 bring the count to the limit of
        // four, and rows 4 and 5 are refused with the limit toast. The saved string is therefore
        // the two preset values followed by rows 2 and 3.
        for (int i = 2; i < 6; i++) clickRow(root, i);
        assertEquals("最多选择4个标签", toast());
        pa.findViewById(R.id.tv_save).performClick();
        // The picker's result is forwarded to the settings screen, and only the submit there
        // stores the value.
        shadowOf(s).receiveResult(open.intent, shadowOf(pa).getResultCode(), shadowOf(pa).getResultIntent());
        s.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "焦虑,抑郁,婚恋情感,亲子教育".equals(SharedPreferUtil.getSharedValue("Profession", "")));
        assertEquals("焦虑,抑郁,婚恋情感,亲子教育", me().get("Profession").getAsString());
    }
}
