package com.library.zomato.ordering.dine.history.orderDetails.view

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** A past dining order's details page. */
class DineHistoryOrderFragment : BaseFragment()
