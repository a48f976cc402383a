package com.application.zomato.gold.newgold.cart.views

import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/** The Gold membership cart; [binding] holds its views while they exist. */
class GoldCartFragment : BaseFragment() {
    var binding: Binding? = null

    /** The cart's views: its pay button. */
    class Binding(root: View) {
        val cartButton: ZButtonWithLoader? = root.findViewById(R.id.cart_button)
    }
}
