/*
 * Starts the app the way its launcher icon would, and saves what the first screen shows. The test
 * reads the launch intent from the package manager, builds that activity through Robolectric's
 * full lifecycle and runs the main looper once. It then draws the window into a bitmap and
 * collects its visible texts. If a dialog is showing, the dialog is drawn on top, centered over a
 * dark layer, and its texts replace the window's. Both results are written under target/start, and
 * the test fails if no text is visible.
 */
package com.telmeno.pspsyhelper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the manifest's launcher activity as a tap on the app's icon would, and
 * leaves target/start/screen.png and target/start/texts.txt of the screen it reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void launcherShowsItsFirstScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and then the next step fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The condition is already true, so this runs the main looper once and returns.
        waitUntil(() -> true);

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws when either size is 0, so the decor must be laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> texts = visibleTexts(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // An alpha of 128 gives a half-dark layer, like the dim behind a dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // Centers the dialog: for example, a 1080-wide window and an 800-wide dialog give an x
            // offset of 140.
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
            // The dialog's texts replace the window's texts; the two lists are not merged.
            texts = visibleTexts(top);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        Files.write(new File(dir, "texts.txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        System.out.println("Screen reached: " + activity.getClass().getSimpleName() + "\n" + String.join("\n", texts));
        assertTrue(!texts.isEmpty());
    }
}
