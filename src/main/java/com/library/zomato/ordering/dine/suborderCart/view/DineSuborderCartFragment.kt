package com.library.zomato.ordering.dine.suborderCart.view

import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The dining table's sub-order cart. */
class DineSuborderCartFragment : BaseFragment()
