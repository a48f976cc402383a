package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The bar shown on top of the soft keyboard while a row is edited: its left (cancel) and right
 * (save) buttons, whose taps go to the [KeyboardViewInteraction].
 */
class KeyboardFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Hears the footer's buttons. */
    interface KeyboardViewInteraction {
        fun onLeftButtonClicked(data: ButtonData?)
        fun onRightButtonClicked(data: ButtonData?)
    }

    /** The footer's two buttons. */
    class KeyboardFooterData(val leftButton: ButtonData? = null, val rightButton: ButtonData? = null)

    val button1 = ZButton(context)
    val button2 = ZButton(context)
    var interaction: KeyboardViewInteraction? = null
        private set
    private var data: KeyboardFooterData? = null

    init {
        orientation = HORIZONTAL
        addView(button1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button1.setOnClickListener { interaction?.onLeftButtonClicked(data?.leftButton) }
        button2.setOnClickListener { interaction?.onRightButtonClicked(data?.rightButton) }
    }

    fun setKeyboardViewInteraction(interaction: KeyboardViewInteraction?) {
        this.interaction = interaction
    }

    companion object

    fun setData(data: KeyboardFooterData?) {
        this.data = data
        data?.leftButton?.let { button1.setButtonData(it) }
        data?.rightButton?.let { button2.setButtonData(it) }
    }
}
