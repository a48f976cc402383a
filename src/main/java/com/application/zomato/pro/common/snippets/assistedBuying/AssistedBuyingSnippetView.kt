package com.application.zomato.pro.common.snippets.assistedBuying

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The pro plan page's assisted-buying pill: its message row is padded by [basePadding] plus
 * [extraStartPadding] at the start, [endPadding] at the end and [verticalPadding] above and below.
 */
class AssistedBuyingSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var basePadding = 0
    var extraStartPadding = 0
    var verticalPadding = 0
    var endPadding = 0
}
