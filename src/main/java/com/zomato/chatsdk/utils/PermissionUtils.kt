package com.zomato.chatsdk.utils

/** The chat's permission prompts: the dialog's button hands the tap to an [Interaction]. */
object PermissionUtils {
    /** What the prompt's button does (e.g. opens the app's settings). */
    fun interface Interaction {
        fun onAction()
    }
}
