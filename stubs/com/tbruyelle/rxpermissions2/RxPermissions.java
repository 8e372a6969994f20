// Stand-in for RxPermissions (RxJava 2): asks the system for runtime permissions and emits the real grant state.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * On subscription, checks the permissions; if any is not held, asks the system for those through
 * a headless fragment of the activity (or of the fragment) and emits once the system answers.
 * Each observable emits one value and completes. Permissions already held are never asked again.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.RxPermissionsFragment";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Emits true when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /**
     * Emits one Permission for all of them: granted when every one is granted; advising a
     * rationale when any denied one does.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // An empty list is emitted as granted here; the library throws IllegalArgumentException
        // for it.
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ask(permissions, emitter);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ask(permissions, emitter));
            }
        });
    }

    private void ask(final String[] permissions, final ObservableEmitter<Permission> emitter) {
        try {
            Context context = activity != null ? activity : fragment.requireContext();
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions, true, false);
                return;
            }
            final RxPermissionsFragment asker = findOrAddAsker();
            asker.request(missing.toArray(new String[0]), granted -> {
                boolean allGranted = true;
                boolean rationale = false;
                for (String permission : missing) {
                    Boolean answer = granted.get(permission);
                    if (answer == null || !answer) {
                        allGranted = false;
                        rationale |= asker.shouldShowRequestPermissionRationale(permission);
                    }
                }
                emit(emitter, permissions, allGranted, rationale);
            });
        } catch (RuntimeException e) {
            emitter.onError(e);
        }
    }

    private static void emit(ObservableEmitter<Permission> emitter, String[] permissions,
                             boolean granted, boolean rationale) {
        emitter.onNext(new Permission(TextUtils.join(", ", permissions), granted, rationale));
        emitter.onComplete();
    }

    private RxPermissionsFragment findOrAddAsker() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment asker = (RxPermissionsFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (asker == null) {
            asker = new RxPermissionsFragment();
            manager.beginTransaction().add(asker, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return asker;
    }
}
