package com.zomato.crystal.v3.views

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper

/**
 * Tells the crystal screen's timeline decoration the background colour of each timeline item:
 * the colour the item names itself, or none (the decoration's own colour then).
 */
class TimelineDecorationConfig(
    private val fragment: Fragment,
) : SnippetDecorationHelper.DataProvider {
    override fun getItemBgColor(position: Int): Int? {
        val context = fragment.context ?: return null
        val adapter =
            fragment.view?.findViewById<RecyclerView>(R.id.timeline_recycler_view)?.adapter as? UniversalAdapter
                ?: return null
        val item = adapter.getItem(position) as? BgColorProvider ?: return null
        return AtomicViewUtils.getColorFromData(context, item.bgColor)
    }
}
