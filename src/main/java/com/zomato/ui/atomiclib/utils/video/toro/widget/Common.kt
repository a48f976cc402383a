package com.zomato.ui.atomiclib.utils.video.toro.widget

import com.zomato.ui.atomiclib.utils.video.toro.PlayerWrapper

/** Checks shared by the players. */
object Common {
    /** Whether [player] can still play: it has a player that is not released. */
    @JvmStatic
    fun canPlay(player: PlayerWrapper): Boolean = player.playable.player != null
}
