package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.application.zomato.qrScanner.view.ClickDispatcher

/** A strip offering to use the credits: a tap anywhere on it ticks or unticks its checkbox. */
class CreditsStripView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(val checkbox: CheckBox)

    val binding = Binding(CheckBox(context).also { addView(it) })

    init {
        setOnClickListener(ClickDispatcher(this, 2))
    }
}
