package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable
import android.widget.LinearLayout
import android.widget.TextView

/** The input text snippet type 4: a field whose label ([labelView]) shrinks above it once text is typed. */
class ZInputTextType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var labelView: TextView? = TextView(context).also { addView(it) }
    private val textField = ZTextInputField(context).also { addView(it) }

    /** The text field; [editText] is its edit box. */
    val zTextInputField: ZTextInputField?
        get() = textField
    val editText: EditText
        get() = textField.editText

    var inputData: ZInputTextType4Data? = null
    var listener: Listener? = null

    /** The edit button under the field. */
    val editButton = Button(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 10))
    }

    interface Listener {
        fun onEditButtonClick(clickAction: ActionItemData?)
    }

    init {
        orientation = VERTICAL
    }

    companion object {
        /** Puts the cursor in [view]'s field. */
        @JvmStatic
        fun requestInputFocus(view: ZInputTextType4) {
            view.editText.requestFocus()
        }
    }

    /** Applies [payload]: while loading the field takes no input. */
    fun updateState(payload: InputTextType4Payload) {
        when (payload) {
            is InputTextType4Payload.Loading -> textField.isEnabled = !payload.isLoading
        }
    }
}

/** The server's data of [ZInputTextType4]: the button under its field. */
class ZInputTextType4Data(@SerializedName("bottom_container") val bottomContainer: BottomContainer? = null) : Serializable {
    class BottomContainer(@SerializedName("button") val button: ButtonData? = null) : Serializable
}
