package com.zomato.android.zcommons.legacyViews

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** A row of an icon (an icon-font text) with a badge that counts its items ([countBadge]). */
class IconFontTextViewWithCountBadgeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val countBadge: TextView = itemView.requireViewById(R.id.icon_font_count_badge)
}
