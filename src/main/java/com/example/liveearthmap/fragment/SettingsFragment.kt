/*
 * Inflates the settings page and ties the dark theme switch to saveValue. It also shows the name
 * of the language whose index is stored in Prefs.
 */
package com.example.liveearthmap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.liveearthmap.R
import com.example.liveearthmap.other.LanguagesUtils
import com.pixplicity.easyprefs.library.Prefs

/**
 * Shows the kept settings: the dark theme switch (saved when flipped) and the chosen language.
 */
class SettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val darkTheme = view.findViewById<SwitchCompat>(R.id.darkThemeSwitch)
        darkTheme.isChecked = saveValue.isDarkTheme
        // The listener is added after isChecked is set, so that first assignment does not write
        // the value back.
        darkTheme.setOnCheckedChangeListener { _, checked -> saveValue.isDarkTheme = checked }
        // With no stored value the index is 0, the first list entry. A stored index outside the
        // list throws IndexOutOfBoundsException.
        val language = LanguagesUtils.getLanguagesList()[Prefs.getInt(LanguagesUtils.SELECT_LANGUAGE_VALUE, 0)]
        view.findViewById<TextView>(R.id.languageText).text = "Language: " + language.countryName
        return view
    }
}
