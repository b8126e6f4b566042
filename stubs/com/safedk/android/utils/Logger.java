// Stand-in for the SafeDK SDK hooks that its build tool weaves into the app: they log and pass the call on.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
