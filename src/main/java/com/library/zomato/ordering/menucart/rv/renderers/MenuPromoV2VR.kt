/*
 * Builds and fills the menu's V2 promo rows. createViewHolder makes a vertical LinearLayout with
 * two plain TextViews and wraps it in a MenuPromoViewHolder that carries the renderer's
 * interaction. bindView finds those TextViews by child index, so it depends on the order in which
 * they were added.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws a menu promo row ([MenuPromoV2Data]): title over subtitle; a tap goes to [interaction]. */
class MenuPromoV2VR(private val interaction: MenuPromoViewHolder.Interaction?) :
    UniversalViewRenderer<MenuPromoV2Data>(MenuPromoV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Child 0 receives the title and child 1 the subtitle in bindView; adding a view
            // before them would shift both indexes.
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        }
        return MenuPromoViewHolder(root, interaction)
    }

    override fun bindView(item: MenuPromoV2Data, holder: RecyclerView.ViewHolder) {
        val promoHolder = holder as MenuPromoViewHolder
        promoHolder.promoData = item
        // This cast holds only because createViewHolder made the root a LinearLayout.
        val root = promoHolder.itemView as LinearLayout
        (root.getChildAt(0) as TextView).text = item.title?.text
        (root.getChildAt(1) as TextView).text = item.subtitle?.text
        // The click listener is set again on each bind, so a recycled row reports the promo it now
        // shows; with a null interaction a tap does nothing.
        root.setOnClickListener { promoHolder.interaction?.onPromoClicked(item) }
    }
}
