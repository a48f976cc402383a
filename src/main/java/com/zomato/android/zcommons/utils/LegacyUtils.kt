package com.zomato.android.zcommons.utils

import android.content.Context
import android.content.Intent

object LegacyUtils {
    /**
     * Opens the system share sheet with [text] (nothing to share: nothing opens); [subject] is the
     * message's subject when not empty and [chooserTitle] the sheet's title.
     */
    @JvmStatic
    fun shareText(context: Context, text: String?, subject: String?, chooserTitle: String?) {
        if (text.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (!subject.isNullOrEmpty()) intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
