package com.application.zomato.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/** The binding of layout/fragment_gold_cart: the cart's list, its error text, the page's button and the footer with the place-order button (it shows a loader while the order is placed). */
class FragmentGoldCartBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root) {
    val recyclerView: RecyclerView = root.requireViewById(R.id.gold_cart_rv)
    val errorText: TextView = root.requireViewById(R.id.gold_cart_error)
    val pageButton: ZButton = root.requireViewById(R.id.gold_cart_page_button)
    val footer: View = root.requireViewById(R.id.gold_cart_footer)
    val cartButton: ZButtonWithLoader = root.requireViewById(R.id.gold_cart_place_order)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGoldCartBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_gold_cart, parent, attachToParent)
    }
}
