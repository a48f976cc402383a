package com.library.zomato.ordering.home.delightflow

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The home's delight flow page; its [viewModel] takes its taps. */
class DelightFlowFragment : BaseFragment() {
    var viewModel: DelightFlowViewModel? = null
}
