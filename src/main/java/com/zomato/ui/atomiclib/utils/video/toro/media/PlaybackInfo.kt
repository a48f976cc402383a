package com.zomato.ui.atomiclib.utils.video.toro.media

/** Where a player stands: the position to resume from (the start unless given). */
class PlaybackInfo(val resumePosition: Long = 0L)
