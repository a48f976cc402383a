package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.reviewsFeed.feed.snippets.viewholder.SnippetClickHandler
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.lib.data.listing.TextListingData

/**
 * Renders [TextListingData] rows (icon, title and tag, a separator line under the row when it asks
 * for one); taps go to its [TextListingClickListener].
 */
class TextListingViewRenderer(val listener: TextListingClickListener?) :
    UniversalViewRenderer<TextListingData>(TextListingData::class.java) {

    /** A [TextListingData] row; a tap hands its [data] to [listener]. */
    class TextListingViewHolder(itemView: View, val listener: TextListingClickListener?) : RecyclerView.ViewHolder(itemView) {
        var data: TextListingData? = null
        internal lateinit var content: LinearLayout
        internal lateinit var icon: TextView
        internal lateinit var title: TextView
        internal lateinit var tag: TextView
        internal lateinit var separator: View
    }

    interface TextListingClickListener {
        fun onTextListingClicked(textListingData: TextListingData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val spacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val icon = TextView(context).apply { setPadding(0, 0, spacing, 0) }
        val title = TextView(context)
        val tag = TextView(context).apply { setPadding(spacing / 2, 0, spacing / 2, 0) }
        content.addView(icon)
        content.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        content.addView(tag)
        val separator = ListRowViews.separator(context)
        root.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(separator)
        return TextListingViewHolder(root, listener).also { holder ->
            holder.content = content
            holder.icon = icon
            holder.title = title
            holder.tag = tag
            holder.separator = separator
            root.setOnClickListener(SnippetClickHandler(holder, 17))
        }
    }

    override fun bindView(item: TextListingData, holder: RecyclerView.ViewHolder) {
        val row = holder as TextListingViewHolder
        row.data = item
        AtomicViewUtils.setIconData(row.icon, item.iconData)
        AtomicViewUtils.setTextData(row.title, ZTextData.create(23, item.title, textColorRes = R.color.sushi_grey_900))
        ListRowViews.bindTag(row.tag, item.tag)
        ListRowViews.applyVerticalSpacing(row.content, item.topSpacing, item.bottomSpacing)
        row.separator.visibility = if (item.showBottomSeparator) View.VISIBLE else View.GONE
    }
}
