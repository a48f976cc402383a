package com.application.zomato.login

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The signed-in session, kept in the app's settings: the access token the sign-in gave and the
 * user's id ("uid", 0 for a guest or when signed out).
 */
object UserSession {
    const val KEY_UID = "uid"
    const val KEY_ACCESS_TOKEN = "access_token"

    @JvmStatic
    val accessToken: String?
        get() = BasePreferencesManager.getString(KEY_ACCESS_TOKEN, null)

    @JvmStatic
    val uid: Int
        get() = BasePreferencesManager.getInt(KEY_UID, 0)

    /** Keeps the session of a sign-in ([uid] > 0) or of a guest skip ([uid] 0). */
    @JvmStatic
    fun save(accessToken: String?, uid: Int) {
        BasePreferencesManager.putString(KEY_ACCESS_TOKEN, accessToken)
        BasePreferencesManager.putInt(KEY_UID, uid)
    }

    /** A session holds a token but names no user. */
    @JvmStatic
    fun isUserEmpty(): Boolean = !accessToken.isNullOrEmpty() && uid == 0

    /** Forgets the token and the user. */
    @JvmStatic
    fun signOut() = BasePreferencesManager.remove(KEY_ACCESS_TOKEN, KEY_UID)
}
