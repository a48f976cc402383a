package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.view.ViewGroup
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3

/**
 * Success path of a lottie load, shared by two snippets: index 0 handles
 * ZV3ImageTextSnippetType34, any other index TipsSnippetType3.
 */
class LottieCompositionDispatcher(
    val viewRef: ViewGroup,
    val index: Int,
) : LottieListener<LottieComposition> {
    /**
     * The composition goes to the checkbox lottie for index 0 and to the tips lottie otherwise; a
     * mismatched view type throws on the cast.
     */
    override fun onResult(composition: LottieComposition) {
        when (index) {
            0 -> (viewRef as ZV3ImageTextSnippetType34).checkBoxLottie.setComposition(composition)
            else -> (viewRef as TipsSnippetType3).lottieView.setComposition(composition)
        }
    }
}
