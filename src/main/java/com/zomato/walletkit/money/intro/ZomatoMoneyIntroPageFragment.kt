package com.zomato.walletkit.money.intro

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The Zomato Money intro page; [adapter] shows its images, its [introPresenter] loads it. */
class ZomatoMoneyIntroPageFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
    var introPresenter: IntroPresenter? = null

    /** The button at the end of the page's header (while the page shows one). */
    var headerButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The page's bottom button and the container that holds it (shown while the page has a button). */
    var buttonContainer: android.view.View? = null
    var zButtonView: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** What the page asks of its presenter. */
    interface IntroPresenter {
        /** Loads the page ([isRefresh]: again, after [refreshData] says what changed). */
        fun loadData(isRefresh: Boolean, refreshData: com.zomato.ui.lib.data.action.GenericRefreshData?)
    }
}
