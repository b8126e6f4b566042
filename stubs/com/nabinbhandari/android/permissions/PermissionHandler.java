// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (Android-Permissions library): the
// answer to Permissions.check.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** Every permission asked for is held. */
    public abstract void onGranted();

    /** At least one permission was refused; deniedPermissions names them. Does nothing by default. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
