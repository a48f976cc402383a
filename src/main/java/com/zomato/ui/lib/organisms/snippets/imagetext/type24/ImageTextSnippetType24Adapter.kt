package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.SnippetViewClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The rows of image-text snippets type 24 ([items]); a tap on a row's cross dismisses it through [interaction]. */
class ImageTextSnippetType24Adapter(val items: List<ImageTextSnippetDataType24>, val interaction: Interaction?) :
    RecyclerView.Adapter<ImageTextSnippetType24Adapter.ViewHolder>() {

    interface Interaction {
        fun onSnippetDismissed(data: ImageTextSnippetDataType24)
    }

    class ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageView(parent.context), interaction)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.itemView.setOnClickListener(SnippetViewClickListener(7, holder, items[position]))

    override fun getItemCount() = items.size
}

/** The server's data of one type 24 row. */
class ImageTextSnippetDataType24 : UniversalRvData, Serializable
