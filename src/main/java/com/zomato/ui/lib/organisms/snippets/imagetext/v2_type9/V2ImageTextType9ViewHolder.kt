package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of image-text snippet v2 type 9; a tap shows its loader and hands [snippetData] to [listener]. */
class V2ImageTextType9ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var snippetData: V2ImageTextSnippetDataType9? = null

    /** The loader drawn over the row while its data's [V2ImageTextSnippetDataType9.showLoader] is set. */
    var loaderView: View? = null

    /** Shows or hides the loader as the data says. */
    fun refreshState() {
        loaderView?.visibility = if (snippetData?.showLoader == true) View.VISIBLE else View.GONE
    }

    interface Listener {
        fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    }
}
