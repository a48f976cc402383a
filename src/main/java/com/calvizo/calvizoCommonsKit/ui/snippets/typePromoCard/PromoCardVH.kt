package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A promo card row; a tap on its button hands the button's action type to [clickHandler]. */
class PromoCardVH(itemView: View, val clickHandler: (String?) -> Unit) : RecyclerView.ViewHolder(itemView)
