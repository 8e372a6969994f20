// Stand-in for RxPermissions (RxJava 2): the answer for one permission, or for several combined.
package com.tbruyelle.rxpermissions2;

/**
 * {@link #granted} tells whether the permission is held; {@link #shouldShowRequestPermissionRationale}
 * whether the system advises explaining a denied permission (the user refused it without choosing
 * "don't ask again"). A combined answer names every permission, joined by ", ".
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
