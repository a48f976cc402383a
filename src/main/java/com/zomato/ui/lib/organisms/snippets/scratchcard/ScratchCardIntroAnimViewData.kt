package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * What [ScratchCardIntroAnimView] plays: the card ([image], over the lottie at [bgAnimationUrl])
 * grows from [startWidth]x[startHeight] (scale [startScale]) to [finalWidth]x[finalHeight] in
 * [introDuration] ms, moving from [startTranslationY] to [endTranslationY], stays [holdDuration] ms
 * and fades out in [outroDuration] ms.
 */
class ScratchCardIntroAnimViewData(
    val image: ImageData?,
    val bgAnimationUrl: String?,
    val startWidth: Int,
    val startHeight: Int,
    val finalWidth: Int,
    val finalHeight: Int,
    val introDuration: Long,
    val holdDuration: Long,
    val outroDuration: Long,
    val startTranslationY: Float,
    val endTranslationY: Float,
    val startScale: Float
)
