package com.telmeno.pspsyhelper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.BackendServer;

/** Base of the app's tests: the backend stand-in runs, and requests are awaited on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final List<Throwable> callbackErrors = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // A main-thread callback that throws reaches RxJava's handler and then Bugly's, which ends
        // the JVM. Inside a test the error fails that test; one that comes between tests, from an
        // earlier test's screens after Robolectric's reset, is only printed.
        callbackErrors.clear();
        RxJavaPlugins.setErrorHandler(callbackErrors::add);
        BackendServer.startDefault();
        BackendServer.shared().reset();
        // FileProvider keeps the folders it shares for the whole process; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the requests a test left open answer while its screens still live. */
    @After
    public void awaitOpenRequests() throws Exception {
        long start = System.currentTimeMillis();
        try {
            waitUntil(() -> BackendServer.shared().quietFor(300) && System.currentTimeMillis() - start >= 300);
        } catch (AssertionError busy) {
            // a screen that keeps asking never goes quiet; its answers are left as they were
        }
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        if (!callbackErrors.isEmpty()) throw new AssertionError("a callback failed", callbackErrors.get(0));
    }

    /** Runs the main looper until the condition holds (requests answer on IO threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(visibleTexts(group.getChildAt(i)));
        }
        return out;
    }
}
