package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.UniversalListResponse

/** Shows [response]'s rows in [fragment]'s list (none leaves the list as it is). */
internal class UniversalListPostAction(
    private val response: UniversalListResponse?,
    private val fragment: SearchV14Fragment,
) : Runnable {
    override fun run() {
        val items = response?.items ?: return
        fragment.universalAdapter.setData(items)
    }
}
