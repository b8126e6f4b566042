// Stand-in for com.pixplicity.easyprefs.library.Prefs (EasyPrefs): static access to one SharedPreferences file,
// set up once by the Application with new Prefs.Builder().setContext(context).build().
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    private static SharedPreferences prefs;

    private Prefs() {}

    public static final class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public void build() {
            // The file is always named after the package and private; EasyPrefs' Builder also lets
            // its name and mode be chosen, which this stub cannot.
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        if (prefs == null) throw new IllegalStateException("Prefs used before Prefs.Builder().build()");
        return prefs;
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
