/*
 * Keeps the dark-theme choice in a private preferences file and reads it fresh on every access.
 */
package com.example.liveearthmap.other

import android.content.Context

/**
 * The user's display choices, kept in SharedPreferences.
 */
class SaveValue(context: Context) {
    private val prefs = context.getSharedPreferences("save_value", Context.MODE_PRIVATE)

    /**
     * Reads false (light) until set; apply() writes in the background.
     */
    var isDarkTheme: Boolean
        get() = prefs.getBoolean("isDarkTheme", false)
        set(value) = prefs.edit().putBoolean("isDarkTheme", value).apply()
}
