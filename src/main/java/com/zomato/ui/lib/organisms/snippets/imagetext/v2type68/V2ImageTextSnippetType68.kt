package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The image-text snippet of type v2 68; its tap goes to [interaction] and is tracked with [trackingData]. */
class V2ImageTextSnippetType68 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null
    var trackingData: BaseTrackingData? = null

    interface Interaction {
        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)
    }
}
