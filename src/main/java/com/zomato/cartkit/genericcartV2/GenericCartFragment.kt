package com.zomato.cartkit.genericcartV2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The generic cart page (tickets, events …); its state is [getCartViewModel]'s. */
class GenericCartFragment : Fragment() {
    @get:JvmName("cartViewModelLazy") private val cartViewModel: GenericCartViewModel by lazy { ViewModelProvider(this)[GenericCartViewModel::class.java] }

    fun getCartViewModel(): GenericCartViewModel = cartViewModel
}
