package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row holding a section header; a tap on its right button goes to [interaction] with the header's [data]. */
class TypeHeaderHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var data: TypeHeaderData? = null

    interface Interaction {
        fun onRightButtonClicked(data: TypeHeaderData?)
    }
}
