package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row that shows a transaction's top image; a tap on it does nothing. */
class TransactionTopImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
