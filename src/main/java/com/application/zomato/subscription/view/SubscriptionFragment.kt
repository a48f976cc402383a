package com.application.zomato.subscription.view

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** A subscription's page: its header, toolbar, content and footer, which share the page's colour. */
class SubscriptionFragment : BaseFragment() {
    var headerContainer: View? = null
    var toolbarContainer: View? = null
    var contentContainer: View? = null
    var footerContainer: View? = null
    var viewModel: SubscriptionViewModel? = null
}
