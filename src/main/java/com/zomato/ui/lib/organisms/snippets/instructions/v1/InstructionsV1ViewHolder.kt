package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Instructions row V1: [actionView] is the row's action, which a tap on the row also runs. */
class InstructionsV1ViewHolder(itemView: View, val actionView: View) : RecyclerView.ViewHolder(itemView)
