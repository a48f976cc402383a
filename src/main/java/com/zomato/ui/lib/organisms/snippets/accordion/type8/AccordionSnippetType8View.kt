package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An accordion whose title button sends the data's click action to [interaction]. */
class AccordionSnippetType8View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: AccordionSnippetDataType8? = null
    var interaction: Interaction? = null

    /** The accordion's data as bound: its title's [clickAction] and its [rightButton]. */
    val currentData: AccordionSnippetDataType8? get() = data

    class AccordionSnippetDataType8(
        val clickAction: ActionItemData? = null,
        val rightButton: ButtonData? = null
    )

    interface Interaction {
        fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?)
        fun onAccordion8RightButtonClicked(clickAction: ActionItemData?)
    }
}
