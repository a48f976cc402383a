package com.library.zomato.commonskit.sharedpref

import com.zomato.commons.helpers.BasePreferencesManager

/** The commons kit's stored values. */
object ZBasePreferencesManager {

    /** Keeps the id of the last interaction the server asked to remember (sent back with later calls). */
    @JvmStatic
    fun saveInteractionId(interactionId: String) = BasePreferencesManager.putString("interaction_id", interactionId)
}
