package com.zomato.crystal.util

/** Wraps a failure of the order-tracking screen's coroutines (its media playback among them) for the log. */
class MediaPlayerANRException(cause: Throwable) : Exception(cause)
