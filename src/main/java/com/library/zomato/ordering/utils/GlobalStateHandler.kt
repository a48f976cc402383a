package com.library.zomato.ordering.utils

import com.zomato.android.zcommons.baseClasses.ActivityResultData

/**
 * State the ordering screens keep across their recreation: a screen's result that arrived before
 * the menu-cart screen could take it ([pendingResult]), and a pending global state that the cart
 * page hands to the screen once ([pendingState], [isHandled]) while [isEnabled].
 */
object GlobalStateHandler {
    @JvmStatic
    var hasPendingResult: Boolean = false

    @JvmStatic
    var pendingResult: ActivityResultData? = null

    @JvmStatic
    var isEnabled: Boolean = false

    @JvmStatic
    var pendingState: Any? = null

    @JvmStatic
    var isHandled: Boolean = false
}
