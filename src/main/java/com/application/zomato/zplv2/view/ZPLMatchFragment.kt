package com.application.zomato.zplv2.view

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** A ZPL match's page; its [viewModel] fetches the match. */
class ZPLMatchFragment : BaseFragment() {
    var viewModel: ZPLMatchViewModel? = null
}
