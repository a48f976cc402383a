/*
 * Exposes a radio button's label and text colour as two properties that go straight to the
 * button's own text and text colour.
 */
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** The design system's radio button: its [primaryText] in its [defaultColor]. */
class SushiRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {
    /**
     * The setter stores the colour and applies it, but a later setTextColor call made elsewhere
     * does not change this value.
     */
    var defaultColor: Int = currentTextColor
        set(value) {
            field = value
            setTextColor(value)
        }

    var primaryText: CharSequence?
        get() = text
        set(value) {
            text = value
        }
}
