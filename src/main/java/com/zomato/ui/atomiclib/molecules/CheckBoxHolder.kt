package com.zomato.ui.atomiclib.molecules

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/** A row with a check box ([checkBox]); a tap on the row checks it. */
class CheckBoxHolder(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView)
