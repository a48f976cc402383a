package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu dish row; a tap on its image (of the bound [superHitItem]) goes to [listener]. */
class MenuItemViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    var superHitItem: MenuItemData? = null

    /** The dish the row shows, the view that gives haptic feedback on its taps, and who swaps it into the cart. */
    var menuItemData: MenuItemData? = null
    var hapticView: View? = null
    var callback: Callback? = null

    /** Swaps the dish into the cart in place of its parent ([quantity] of [parentItemId]). */
    interface Callback {
        fun replaceItem(itemId: String, quantity: Int, parentItemId: String)
    }

    /** The row as its image tap reads it: [data] is the bound dish, [imageClickListener] hears the tap. */
    val dataHolder: MenuItemViewHolder get() = this
    val data: MenuItemData? get() = menuItemData
    val imageClickListener: Listener? get() = listener

    /** The dish's image opens or closes (its expanded flag flips). */
    fun updateImageState() {
        menuItemData?.let { it.imageExpanded = !it.imageExpanded }
    }

    /** The dish's description line; a tap on it opens it whole, then opens the dish ([descriptionState]: its dish and whether it is whole). */
    var descriptionText: TextView? = null
    val descriptionState = DescriptionState()

    inner class DescriptionState {
        val menuItemData: MenuItemData? get() = this@MenuItemViewHolder.menuItemData

        fun isExpanded(): Boolean = menuItemData?.isDescriptionExpanded == true
    }

    /** [text] in the colour [colorRes], cut to [maxLength] characters (null: whole), with whether it was cut. */
    fun getFormattedText(text: String?, colorRes: Int, maxLength: Int?): Pair<CharSequence, Boolean>? {
        text ?: return null
        val cut = maxLength != null && text.length > maxLength
        val shown = SpannableString(if (cut) text.take(maxLength!!) + "\u2026" else text)
        shown.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, colorRes)), 0, shown.length, 0)
        return shown to cut
    }

    /** A description tap opened the dish: the row gives its tap feedback. */
    fun onDescriptionClickHandled() {
        hapticView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    interface Listener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, fromImage: Boolean)

        /** The whole description of [item] was tapped. */
        fun onMenuItemDescClicked(item: MenuItemData)

        fun onMenuItemClicked(item: MenuItemData, position: Int)

        /** The description of [item] was opened whole. */
        fun onMenuItemDescriptionExpanded(item: MenuItemData)
    }
}
