package com.zomato.android.zcommons.referralScratchCard.view

import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.organisms.snippets.scratchcard.DismissScratchCardAnimationData

/** The full-screen scratch card page. */
class DetailedScratchCardActivityV2 : AppCompatActivity() {

    companion object {
        /**
         * Where the scratch card flies to when this page closes: the screen that opened it keeps
         * the target point (and whether the directions button shows there) up to date.
         */
        @JvmStatic
        var dismissAnimationData: DismissScratchCardAnimationData? = null
    }
}
