package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data that asks for a border and rounded corners around its view. */
interface VideoViewStrokeData {
    val showStroke: Boolean
    val makeCornersRounded: Boolean
}
