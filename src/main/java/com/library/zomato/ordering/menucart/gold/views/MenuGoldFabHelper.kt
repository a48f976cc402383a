package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import com.library.zomato.ordering.menucart.gold.data.GoldFabData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The menu's gold floating button ([rootView]) with the tag on it ([tagTextView]); [fabData] and
 * [savePrice] are what it shows.
 */
class MenuGoldFabHelper(val rootView: View, val tagTextView: ZTextView?) {
    var fabData: GoldFabData? = null
    var savePrice: String? = null

    fun setFabVisible(visible: Boolean) {
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
