package com.zomato.ui.lib.organisms.snippets.textbox

import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The text box snippet; a text set before it is laid out waits in [pendingText]. */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val editText = EditText(context).also { addView(it) }
    var pendingText: CharSequence? = null

    /** The box's labelled input field, when it shows one. */
    var textInputField: ZTextInputField? = null

    /** Runs the actions the box asks for (e.g. its button's). */
    interface Interaction {
        fun handleClickAction(action: ActionItemData)
    }

    var interaction: Interaction? = null

    companion object {
        /** Puts the text that waited on [view] in its box, cursor at the end. */
        @JvmStatic
        fun applyPendingState(view: TextBoxSnippet) {
            val text = view.pendingText ?: return
            view.pendingText = null
            view.editText.setText(text)
            view.editText.setSelection(text.length)
        }
    }
}
