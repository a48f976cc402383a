package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The quick-delivery tracking page's bottom sheet: its rows are shown by [adapter] in [recyclerView]. */
class CrystalBottomSheetFragmentV2 : Fragment() {
    lateinit var recyclerView: RecyclerView
    var adapter: UniversalAdapter? = null
}
