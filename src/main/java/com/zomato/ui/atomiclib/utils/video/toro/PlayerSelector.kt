package com.zomato.ui.atomiclib.utils.video.toro

/** Picks which of a list's playable rows ([candidates], in list order) play now. */
fun interface PlayerSelector {
    fun select(candidates: List<Playable>): Collection<Playable>
}
