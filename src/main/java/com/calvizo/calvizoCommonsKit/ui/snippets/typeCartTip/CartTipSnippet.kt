package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData

/** The cart's tip snippet: shows the tip's amount (nothing once cleared); a reset goes to [listener]. */
class CartTipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null
    private val amountView = TextView(context).also { addView(it) }
    private var tipData: CartTipSnippetData? = null

    /** The snippet's reset action: a tap tells the [listener] to reset the shown tip. */
    val actionView = TextView(context).also { view ->
        addView(view)
        view.setOnClickListener { tipData?.let { listener?.onResetClick(it) } }
    }

    fun updateTipData(data: CartTipSnippetData) {
        tipData = data
        amountView.text = if (data.total.isNaN()) "" else data.total.toString()
    }

    interface Listener {
        fun onResetClick(data: CartTipSnippetData)
    }
}
