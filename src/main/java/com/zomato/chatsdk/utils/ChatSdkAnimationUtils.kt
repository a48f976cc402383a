package com.zomato.chatsdk.utils

import android.view.View
import com.zomato.ui.lib.utils.ViewAnimator2

/** The chat's view animations (one shared instance, [getInstance]). */
class ChatSdkAnimationUtils private constructor() {

    /** A tap bounce on [view]: it shrinks to [scale] in [shrinkSeconds] and grows back in [growSeconds]; no view, no bounce. */
    fun animateClick(view: View?, scale: Float, shrinkSeconds: Float, growSeconds: Float) {
        view ?: return
        ViewAnimator2(null).animateScale(view, scale, shrinkSeconds, growSeconds)
    }

    companion object {
        private val instance = ChatSdkAnimationUtils()

        @JvmStatic
        fun getInstance(): ChatSdkAnimationUtils = instance
    }
}
