package com.zomato.commons.events

/**
 * An event that carries a click action's data ([payload]) to the pages listening for [key], e.g. a
 * refresh action's data to the page that refreshes.
 */
class ActionEvent(key: Any, val payload: Any?) : Event<Any>(key, payload)
