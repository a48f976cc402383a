package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher3

/** A strip with a check box ([checkableView]) and its tags; a tap anywhere on the strip toggles the box. */
class ZCheckableStripWithTags @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val checkableView: CheckBox? = CheckBox(context).also { addView(it) }

    init {
        setOnClickListener(ClickDispatcher3(this, 18))
    }
}
