package com.example.liveearthmap

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/**
 * Opens the Nominatim page in the browser when the linked text is tapped.
 */
class LinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.nominatim_wiki_link))))
    }
}
