package com.library.zomato.ordering.dine.tableReview.view

import androidx.fragment.app.Fragment

/** A tab of the table review page; it tells its [callback] (the page) once it is ready. */
class DineTableReviewTabFragment : Fragment() {
    interface Callback {
        fun onReady()
    }

    lateinit var callback: Callback
}
