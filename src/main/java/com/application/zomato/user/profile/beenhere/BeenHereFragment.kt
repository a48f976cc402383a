package com.application.zomato.user.profile.beenhere

import androidx.fragment.app.Fragment

/** The profile's "been here" tab: the places the user has been, as [listFetcher] loads them. */
class BeenHereFragment : Fragment() {
    var listFetcher: ListFetcher? = null

    /** The places loaded so far and the next page's load state. */
    var adapter: BeenHereAdapter? = null

    /** Loads the list page by page; [retry] loads the page that failed again. */
    fun interface ListFetcher {
        fun retry()
    }
}
