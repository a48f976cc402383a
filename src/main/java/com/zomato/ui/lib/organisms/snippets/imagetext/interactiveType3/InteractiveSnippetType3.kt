package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import com.zomato.ui.atomiclib.data.text.TextData

/** An interactive snippet whose dropdown opens a list of radio options anchored to the snippet. */
class InteractiveSnippetType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The dropdown's options. */
    class RadioDropdownObject(val options: List<TextData>? = null)

    /** The snippet's data: its dropdown. */
    class Data(val radioDropdownObject: RadioDropdownObject? = null)

    var currentData: Data? = null
    var interaction: Interaction? = null

    /** Hears taps on the snippet. */
    interface Interaction {
        fun onInteractiveSnippetType3Clicked(data: Data?)
        fun onStepperIncrementIconClicked(data: Data?)
    }

    /** Shows [dropdown]'s options as a radio list under [anchor]. */
    fun showRadioDropdown(dropdown: RadioDropdownObject?, anchor: View) {
        val options = dropdown?.options ?: return
        PopupMenu(context, anchor).apply {
            options.forEachIndexed { index, option -> menu.add(0, index, index, option.text).isCheckable = true }
            menu.setGroupCheckable(0, true, true)
            show()
        }
    }
}
