// Stand-in for com.nabinbhandari.android.permissions.Permissions (Android-Permissions library): answers at once
// with onGranted when every permission is already held; otherwise asks for them through the activity's
// ActivityResultRegistry (the system permission request) and answers onGranted or onDenied from its result.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Permissions {
    private static final AtomicInteger requests = new AtomicInteger();

    private Permissions() {}

    /** Options of the rationale and settings dialogs; this stand-in shows neither. */
    public static class Options {
    }

    /** context must be a ComponentActivity when a permission is not yet held. */
    public static void check(final Context context, final String[] permissions, String rationale, Options options,
                             final PermissionHandler handler) {
        boolean allHeld = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) allHeld = false;
        }
        if (allHeld) {
            handler.onGranted();
            return;
        }
        final Request request = new Request();
        request.launcher = ((ComponentActivity) context).getActivityResultRegistry().register(
                "permissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    request.launcher.unregister();
                    ArrayList<String> denied = new ArrayList<>();
                    for (String p : permissions) {
                        if (!Boolean.TRUE.equals(result.get(p))) denied.add(p);
                    }
                    if (denied.isEmpty()) handler.onGranted();
                    else handler.onDenied(context, denied);
                });
        request.launcher.launch(permissions);
    }

    private static final class Request {
        ActivityResultLauncher<String[]> launcher;
    }
}
