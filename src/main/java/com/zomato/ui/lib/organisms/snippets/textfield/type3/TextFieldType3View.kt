/*
 * Builds a text field view in code: a TextInputLayout added to this frame, with a
 * TextInputEditText nested inside it. The layout's end-icon click goes to a ClickRouter built from
 * this view. TextFieldType3Data carries the server's field settings under the key text_field.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** Text field snippet 3 showing [data]: its field's end icon clears what was typed. */
class TextFieldType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: TextFieldType3Data? = null

    /**
     * Must stay above editText, because property initializers run in order and editText is created
     * from this layout's context and added into it.
     */
    val inputLayout = TextInputLayout(context).also { addView(it) }

    /**
     * Typed as plain EditText, though the instance is a TextInputEditText.
     */
    val editText: EditText = TextInputEditText(inputLayout.context).also { inputLayout.addView(it) }

    init {
        // init runs after the property initializers above, so inputLayout already exists here.
        inputLayout.setEndIconOnClickListener(ClickRouter(this, 24))
    }
}

/** The server's data of [TextFieldType3View]. */
class TextFieldType3Data(@SerializedName("text_field") val textField: TextFieldData? = null) : UniversalRvData, Serializable
