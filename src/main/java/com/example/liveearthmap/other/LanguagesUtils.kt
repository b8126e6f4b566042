/*
 * Keeps a fixed list of UI languages and applies the one saved in preferences. setLanguage reads
 * the saved index, takes that entry's code and passes it to changeAppLanguage, which sets the
 * locale on the given context's resource configuration.
 */
package com.example.liveearthmap.other

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import com.example.liveearthmap.R
import com.example.liveearthmap.model.Language
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale

object LanguagesUtils {


    const val SELECT_LANGUAGE = "SELECT_LANGUAGE"
    const val SELECT_LANGUAGE_VALUE = "SELECT_LANGUAGE_VALUE"

    /**
     * The saved preference is an index into this list, so entries must keep their order and new
     * ones belong at the end.
     */
    fun getLanguagesList():ArrayList<Language>{
        val arrayList = ArrayList<Language>()
        arrayList.add(Language("English", "en", R.drawable.us_f, true))
        arrayList.add(Language("Hindi", "hi", R.drawable.hindi_f, false))
        arrayList.add(Language("Filipino", "fil", R.drawable.phil_f, false))
        arrayList.add(Language("Bangle", "bn", R.drawable.bangl_f, false))
        arrayList.add(Language("Portuguese ", "pt", R.drawable.brazil_f, false))
        return  arrayList
    }

    fun changeAppLanguage(language:String,ctx: Context){
        Log.d("changeAppLanguage", "changeAppLanguage: "+language)
        val res: Resources = ctx.getResources()
        val dm: DisplayMetrics = res.getDisplayMetrics()
        val conf: Configuration = res.getConfiguration()
        // Only the passed context's resources change, so each context needs its own call.
        conf.setLocale(Locale(language))
        res.updateConfiguration(conf, dm)
    }

    fun setLanguage(context: Context){
        // With nothing saved, index 0 selects English; a saved index outside 0..4 throws.
        changeAppLanguage(getLanguagesList()[Prefs.getInt(SELECT_LANGUAGE_VALUE,0)].countryCode!!,context)
    }

}
