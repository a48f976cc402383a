package com.library.zomato.ordering.utils

import com.zomato.commons.helpers.BasePreferencesManager

/** Ordering helpers shared by the menu, cart and order screens. */
object ZUtil {

    /** Whether a user is signed in: sign-in stores the user's id under "uid". */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getInt("uid", 0) != 0
}
