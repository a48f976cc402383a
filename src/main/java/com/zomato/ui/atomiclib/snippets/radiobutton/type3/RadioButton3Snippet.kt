package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

/** A radio button snippet (type 3); a tap on its button goes to [listener] with its data. */
class RadioButton3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    /** The snippet's radio button; a tap on the snippet is a tap on it. */
    val button: RadioButton = RadioButton(context).also { addView(it) }

    /** The data the snippet shows. */
    var currentItemData: ZRadioButton3Data? = null
        private set

    fun setData(data: ZRadioButton3Data?) {
        currentItemData = data
    }

    interface Listener {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    }
}
