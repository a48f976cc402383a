package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM

/** The search page's billboard video: when it has played to its end, the page tracks its completion. */
class BillboardVideoInteractionListener(private val fragment: SearchV14Fragment) : MediaSnippetType1VideoVM.Interaction {
    override fun onVideoPlaybackEnded() = fragment.trackVideoCompletion()
}
