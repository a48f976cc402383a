/*
 * Binds each tooltip snippet value, null included, into the view the fragment returns from
 * getTooltipView.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

internal class TooltipListener(private val fragment: BaseCartFragment): (TooltipSnippetType2Data?) -> Unit {
    override fun invoke(data: TooltipSnippetType2Data?) {
        fragment.bindTooltip(fragment.getTooltipView(), data)
    }
}
