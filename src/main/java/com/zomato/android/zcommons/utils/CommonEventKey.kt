package com.zomato.android.zcommons.utils

/**
 * The [com.zomato.commons.events.EventBus] key of the app's common events: a screen that shows
 * shared state registers under it and redraws when one is posted.
 */
object CommonEventKey
