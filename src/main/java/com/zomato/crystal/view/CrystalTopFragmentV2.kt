package com.zomato.crystal.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * The top (map) part of the order-tracking screen V2; here only what the tracking of its offers
 * reads: the height of the map's safe area, from its [viewModel].
 */
open class CrystalTopFragmentV2 : Fragment() {

    /** What the top part shows. */
    interface ViewModel {
        /** The height in pixels of the map area that no sheet or header covers. */
        fun getSafeAreaHeightLD(): LiveData<Int>
    }

    var viewModel: ViewModel? = null
}
