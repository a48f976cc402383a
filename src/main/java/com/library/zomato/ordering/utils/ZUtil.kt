package com.library.zomato.ordering.utils

import android.content.Context
import android.content.Intent
import com.zomato.commons.helpers.BasePreferencesManager

/** Ordering helpers shared by the menu, cart and order screens. */
object ZUtil {

    /** Whether a user is signed in: sign-in stores the user's id under "uid". */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getInt("uid", 0) != 0

    /** Opens the system share sheet with [text]. */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
