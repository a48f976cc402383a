package com.library.zomato.ordering.watch.tvShowDetailPage

/** The TV show page as its error overlay sees it: [listener] is told when retry is tapped. */
interface TvShowDetailPageView {
    val listener: Listener

    interface Listener {
        fun onClicked()
    }
}
