package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/** What a tabbed page's location header view shows, taken from its SearchSnippetHeaderData. */
data class LocationHeaderViewData(
    val leftSecondData: IconData? = null,
    val rightFirstData: IconData? = null,
    val bgImage: ImageData? = null,
    val subTitle: TextData? = null,
    val title: TextData? = null,
    val leftImageData: ImageData? = null,
    val shouldHideBottomDashLine: Boolean? = null,
    val locationTagData: TagData? = null,
    val fadeOutTime: Int? = null,
    val accessibilityData: AccessibilityVoiceOverData? = null,
    val overlayAnimationData: AnimationData? = null
)
