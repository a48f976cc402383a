package com.zomato.walletkit.money.intro

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The Zomato Money intro page; [adapter] shows its images. */
class ZomatoMoneyIntroPageFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
}
