package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment

/** The menu's combos sheet; [refreshCombos] asks its host to load the combos again. */
class MenuCombosFragment : Fragment() {

    /** Loads the combos that the sheet shows. */
    interface CombosLoader {
        fun loadCombos()
    }

    var combosLoader: CombosLoader? = null

    fun refreshCombos() {
        combosLoader?.loadCombos()
    }

    /** Closes the sheet: takes it off its fragment manager. */
    fun closeCombos() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
