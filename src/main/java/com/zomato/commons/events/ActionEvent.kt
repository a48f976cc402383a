package com.zomato.commons.events

/**
 * An event that carries a click action's data (its [payload]) to the pages listening for [key], e.g.
 * a refresh action's data to the page that refreshes.
 */
class ActionEvent(key: Any, payload: Any?) : Event<Any>(key, payload)
