package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data whose controls hide by themselves while it plays. */
interface AutoHideVideoData {
    val autoHideControls: Boolean
}
