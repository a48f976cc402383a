package com.zomato.chatsdk.utils

import androidx.fragment.app.Fragment

/** The chat's signed-in user ([currentClientId], [currentUserId]; null until the chat signs in). */
object ChatUtils {
    @JvmStatic
    var currentClientId: Int? = null

    @JvmStatic
    var currentUserId: String? = null

    /** Whether the participant [clientId]/[userId] is the signed-in user. */
    @JvmStatic
    fun isCurrentUser(clientId: Int, userId: String): Boolean =
        clientId == currentClientId && userId == currentUserId

    /** Whether the participant of the client id text [clientId] and [userId] is the signed-in user. */
    @JvmStatic
    fun isCurrentUser(clientId: String?, userId: String?): Boolean {
        val id = clientId?.toIntOrNull() ?: return false
        return userId != null && isCurrentUser(id, userId)
    }

    /** Removes [fragment] from its screen (while it is added). */
    @JvmStatic
    fun removeFragment(fragment: Fragment) {
        if (fragment.isAdded) fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
