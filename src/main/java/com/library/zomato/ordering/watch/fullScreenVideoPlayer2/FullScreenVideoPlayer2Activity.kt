package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The full-screen player of a feed of videos (v2); its [overlay] shows while the feed loads or failed. */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>
}
