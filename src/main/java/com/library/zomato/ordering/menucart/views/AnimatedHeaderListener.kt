/*
 * Binds each animated header snippet value, null included, into the view the fragment returns as
 * its animated header view.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1

internal class AnimatedHeaderListener(private val fragment: BaseCartFragment): (AnimatedImageTextSnippetDataType1?) -> Unit {
    override fun invoke(data: AnimatedImageTextSnippetDataType1?) {
        fragment.bindAnimatedHeader(data, fragment.getAnimatedHeaderView())
    }
}
