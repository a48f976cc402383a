package com.zomato.ui.atomiclib.utils.video.toro

import com.google.android.exoplayer2.Player

/** A media item bound to the player that plays it; the player is gone once released. */
class Playable(var player: Player?)
