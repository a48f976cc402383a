package com.zomato.ui.atomiclib.utils.video.toro.media

/** Where a player stands: the window it plays and the position to resume from. */
class PlaybackInfo(val resumeWindow: Int, val resumePosition: Long)
