package com.zomato.walletkit.money.intro

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.GenericRefreshData

/** The Zomato Money intro page; [adapter] shows its images, its [introPresenter] loads it. */
class ZomatoMoneyIntroPageFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
    var introPresenter: IntroPresenter? = null

    /** The button at the end of the page's header (while the page shows one). */
    var headerButton: ZButton? = null

    /** The page's bottom button and the container that holds it (shown while the page has a button). */
    var buttonContainer: View? = null
    var zButtonView: ZButton? = null

    /** What the page asks of its presenter. */
    interface IntroPresenter {
        /** Loads the page ([isRefresh]: again, after [refreshData] says what changed). */
        fun loadData(isRefresh: Boolean, refreshData: GenericRefreshData?)
    }
}
