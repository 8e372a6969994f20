// Stand-in for RxPermissions (RxJava 2): the headless fragment that asks the system for permissions and receives its answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Added without a view to the screen that asks; sends each request to the system through
 * {@link #requestPermissions} and hands the system's answer to the waiting callback.
 */
public class RxPermissionsFragment extends Fragment {

    /** Receives the system's answer: each asked permission and whether it was granted. */
    interface ResultCallback {
        void onResult(Map<String, Boolean> granted);
    }

    private final SparseArray<ResultCallback> pending = new SparseArray<>();
    private int lastRequestCode;

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a configuration change so that an answer still finds its callback.
        setRetainInstance(true);
    }

    /**
     * The library always asks with request code 42; this stub numbers each request.
     */
    void request(String[] permissions, ResultCallback callback) {
        // Request codes of a support fragment must fit in 16 bits.
        lastRequestCode = lastRequestCode % 0xffff + 1;
        pending.put(lastRequestCode, callback);
        requestPermissions(permissions, lastRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultCallback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        pending.remove(requestCode);
        // An interrupted request comes back with empty arrays: nothing was granted.
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        callback.onResult(granted);
    }
}
