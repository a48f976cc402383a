/*
 * A tab snippet type 3 view that takes all its tab logic from BaseTabSnippetView and adds only a
 * listener setter.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The tab snippet type 3's view. */
class TabSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseTabSnippetView(context, attrs) {
    /**
     * The Java name setTabListener avoids clashing with the setListener that the inherited
     * listener property already generates.
     */
    @JvmName("setTabListener") fun setListener(listener: Interaction?) = setInteraction(listener)
}
