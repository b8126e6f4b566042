/*
 * Lists languages with a flag, a name and a radio button. A row tap stores the tapped position in
 * Prefs and then calls changeLanguageOption. That method sets isSelect on every Language item so
 * only the tapped one is selected, then redraws all rows so each radio button follows its item's
 * flag.
 */
package com.example.liveearthmap.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.liveearthmap.databinding.LaguagesListLyBinding
import com.example.liveearthmap.model.Language
import com.pixplicity.easyprefs.library.Prefs

class LanguageAdapter(var languageList: ArrayList<Language>) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    lateinit var mContext: Context

    class LanguageViewHolder(val binding: LaguagesListLyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        /**
         * Inflated without a parent, so the root gets no layout params from the row XML; the next
         * lines give it full width and wrap-content height.
         */
        val binding = LaguagesListLyBinding.inflate(LayoutInflater.from(parent.context))

        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mContext = parent.context

        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languageList[position]

        // Set image, text, and radio button state
        holder.binding.languageImg.setImageResource(language.countryImg)
        holder.binding.languageTxt.text = language.countryName
        holder.binding.radioBtn.isChecked = language.isSelect

        // Handle item click
        holder.binding.root.setOnClickListener {
            // Mark the clicked item as selected and deselect others
            language.isSelect = true
            // The saved value is the row index, e.g. tapping the third row stores 2.
            Prefs.putInt("SELECT_LANGUAGE_VALUE", position)
            changeLanguageOption(position)
        }
    }

    fun changeLanguageOption(position: Int) {
        val list=languageList
        // isSelect becomes whether the index matches, e.g. position 2 in four items gives false,
        // false, true, false.
        list.forEachIndexed { index, language ->
            language.isSelect = index == position
            Log.d(
                "select_language",
                "changeList: ${list[position].isSelect}" + "position is : $position and index is : $index "
            )

        }
        // languageList now points to a new ArrayList holding the same Language objects, so the
        // constructor's list is no longer the adapter's, though its items carry the updated flags.
        languageList = ArrayList()
        languageList.addAll(list)
    notifyDataSetChanged()
}

}
