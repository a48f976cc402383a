package com.library.zomato.ordering.order.history

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The order history page: [viewModel] loads the orders that the page's arguments ask for. */
class OrderHistoryFragment : Fragment() {
    var viewModel: ViewModel? = null

    /** Loads the orders for [arguments] (again, after a failure). */
    fun interface ViewModel {
        fun loadData(arguments: Bundle?)
    }
}
