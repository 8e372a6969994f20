// Stand-in for PictureSelector 2.x: its copy of RxPermissions, asking the system for runtime permissions.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;

/** Same behaviour as {@link com.tbruyelle.rxpermissions2.RxPermissions}, to which it hands every request. */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions permissions;

    /** The activity must be a support FragmentActivity (every screen of the app is). */
    public RxPermissions(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("RxPermissions needs a FragmentActivity, got " + activity);
        }
        this.permissions = new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity);
    }

    /** Emits true when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return this.permissions.request(permissions);
    }
}
