package com.zomato.ui.atomiclib.utils.video.toro.media

/** Where a player stands: the position to resume from. */
class PlaybackInfo(val resumePosition: Long)
