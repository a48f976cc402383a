package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An accordion whose title button sends the data's click action to [interaction]. */
class AccordionSnippetType8View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: AccordionSnippetDataType8? = null
    var interaction: Interaction? = null

    class AccordionSnippetDataType8(val clickAction: ActionItemData? = null)

    interface Interaction {
        fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?)
    }
}
