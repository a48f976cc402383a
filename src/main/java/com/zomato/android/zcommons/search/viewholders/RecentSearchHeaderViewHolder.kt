package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The header of the recent searches; its "clear" tap goes to [interaction] (the suggestions page). */
class RecentSearchHeaderViewHolder(itemView: View, val interaction: Any?) : RecyclerView.ViewHolder(itemView)
