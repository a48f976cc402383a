package com.zomato.ui.lib.organisms.snippets.tabsnippet.type4

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The tab snippet type 4's view. */
class ZTabSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseTabSnippetView(context, attrs)
