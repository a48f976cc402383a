package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ZImageTextSnippetType30

/** Rows of [ImageTextSnippetDataType30], each a [ZImageTextSnippetType30] whose taps go to [interaction]. */
class ImageTextViewRendererType30(private val interaction: ZImageTextSnippetType30.Interaction?) :
    BaseSnippetViewRenderer(ImageTextSnippetDataType30::class.java) {

    override fun createViewHolder(parent: ViewGroup): SnippetViewHolder<ImageTextSnippetDataType30> {
        val view = ZImageTextSnippetType30(parent.context, interaction)
        return SnippetViewHolder(view, view)
    }

    /** A row of type 30 whose right button sends its bound [currentData] to [interaction]. */
    class ViewHolder(itemView: View, val interaction: ZImageTextSnippetType30.Interaction?) : RecyclerView.ViewHolder(itemView) {
        var currentData: ImageTextSnippetDataType30? = null
    }
}
