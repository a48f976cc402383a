/*
 * Binds each page header snippet value, null included, into the view held in the fragment's
 * pageHeader property.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7

internal class PageHeaderListener(private val fragment: BaseCartFragment): (HeaderSnippetDataType7?) -> Unit {
    override fun invoke(data: HeaderSnippetDataType7?) {
        fragment.bindPageHeader(fragment.pageHeader, data)
    }
}
