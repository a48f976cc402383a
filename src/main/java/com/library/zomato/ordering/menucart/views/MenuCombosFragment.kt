package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl

/** The menu's combos sheet; [refreshCombos] asks its host to load the combos again. */
class MenuCombosFragment : Fragment() {

    /** Loads the combos that the sheet shows. */
    interface CombosLoader {
        fun loadCombos()
    }

    var combosLoader: CombosLoader? = null

    /** The combos the sheet shows, and its list of them. */
    var combosData: MenuCombosData? = null
    var recyclerView: RecyclerView? = null

    /** The quantity chosen on the sheet for each item row, and the menu whose cart takes them. */
    val itemQuantityMap = HashMap<MenuItemData?, Int>()
    var menuViewModel: MenuFragmentViewModelImpl? = null

    fun refreshCombos() {
        combosLoader?.loadCombos()
    }

    /** Closes the sheet: takes it off its fragment manager. */
    fun closeCombos() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
