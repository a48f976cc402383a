package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The video snippet type 4 showing [currentData]; a tap hands its click action and id to [interaction]. */
class VideoSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: VideoSnippetDataType4? = null

    interface Interaction {
        fun onVideoSnippetType4Clicked(clickAction: ActionItemData?, id: String?)
    }
}
