package com.zomato.android.zmediakit.video.helper.viewhelper

import com.google.android.exoplayer2.SimpleExoPlayer

/** Drives a video view: [playerVm] holds the player it shows (its mute button toggles the volume). */
class VideoViewHelper(val playerVm: PlayerVm = PlayerVm()) {
    class PlayerVm {
        var player: SimpleExoPlayer? = null
    }
}
