package com.zomato.crystal.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.interfaces.RvDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * Tells the crystal bottom sheet's background decoration the colour of each item of its list:
 * the colour the item names itself, or none (the sheet's list colour then).
 */
class CrystalBackgroundProvider<F>(
    private val fragment: F,
) : SnippetDecorationHelper.DataProvider where F : Fragment, F : RvDataProvider {
    override fun getItemBgColor(position: Int): Int? {
        val context = fragment.context ?: return null
        val item = fragment.getData().getOrNull(position) as? BgColorProvider ?: return null
        return AtomicViewUtils.getColorFromData(context, item.bgColor)
    }
}
