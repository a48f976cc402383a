package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.view.View

/** The view that shows a video view model's player. */
interface VideoHost {
    fun getPlayerView(): View?
}
