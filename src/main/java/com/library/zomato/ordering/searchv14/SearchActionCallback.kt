package com.library.zomato.ordering.searchv14

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemHandlerUtils

/** Actions chosen on the search page (e.g. in its scheduling sheet) run on the page. */
class SearchActionCallback(private val fragment: SearchV14Fragment) : ActionItemHandlerUtils.ActionCallback {
    override fun getHostFragment(): Fragment = fragment
}
