package com.zomato.android.zcommons.utils

/**
 * Keys of [com.zomato.commons.events.EventBus] events: [drawerClosed] is posted (with true) when
 * the home's side drawer closes.
 */
object EventKeys {
    const val drawerClosed = "drawer_closed"
}
