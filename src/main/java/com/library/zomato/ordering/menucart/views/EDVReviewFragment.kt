package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The review page of an everyday-value meal before it goes to the cart; [adapter] lists its rows. */
class EDVReviewFragment : Fragment() {
    var adapter: UniversalAdapter? = null

    /** The flow's state (the items picked), shared with its pages. */
    var viewModel: EDVViewModel? = null
}
