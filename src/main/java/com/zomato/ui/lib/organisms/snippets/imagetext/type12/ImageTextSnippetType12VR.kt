/*
 * Builds each type 12 row in code and fills it on every bind. createViewHolder makes a vertical
 * column holding an image and four text views. bindView casts the holder back to that Holder and
 * sets the image, texts, background, clipping and click. Each bind replaces the background
 * drawable and the click listener, so a recycled row keeps nothing from its previous item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * Renders [ImageTextSnippetDataType12]: the image at the snippet's aspect ratio, its texts and tag
 * under it, on its background and border; a tap on a snippet with an action goes to [interaction].
 */
class ImageTextSnippetType12VR(private val interaction: Interaction?) :
    UniversalViewRenderer<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java) {

    interface Interaction {
        /**
         * Receives a non-null action, since rows without an action get no listener.
         */
        fun onImageTextType12Click(clickAction: ActionItemData)
    }

    private class Holder(
        root: LinearLayout, val image: ImageView, val title: TextView, val subtitle: TextView,
        val subtitle2: TextView, val tag: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        /**
         * The order of the addView calls sets the top-to-bottom order: image, title, subtitle,
         * subtitle2, tag.
         */
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val title = TextView(context)
        val subtitle = TextView(context)
        val subtitle2 = TextView(context)
        val tag = TextView(context)
        listOf(title, subtitle, subtitle2, tag).forEach { root.addView(it) }
        return Holder(root, image, title, subtitle, subtitle2, tag)
    }

    override fun bindView(item: ImageTextSnippetDataType12, holder: RecyclerView.ViewHolder) {
        // This cast holds only for holders made by createViewHolder; any other holder type throws
        // here.
        val row = holder as Holder
        val context = row.itemView.context
        // Example: a snippet ratio of 1.5 gives 1.5 whatever the image says; a null snippet ratio
        // with an image ratio of 0.75 gives 0.75; both null give a square.
        AtomicViewUtils.setImageData(row.image, item.imageData, item.aspectRatio ?: item.imageData?.aspectRatio ?: 1f)
        AtomicViewUtils.setTextData(row.title, item.titleData)
        AtomicViewUtils.setTextData(row.subtitle, item.subtitleData)
        AtomicViewUtils.setTextData(row.subtitle2, item.subtitle2Data)
        AtomicViewUtils.setTextData(row.tag, item.tagData?.tagText)
        row.itemView.background = GradientDrawable().apply {
            setColor(AtomicViewUtils.getColorFromData(context, item.bgColor) ?: Color.TRANSPARENT)
            cornerRadius = item.cornerRadius ?: 0f
            // The stroke is 1 px wide, and falls back to the grey resource when no border color
            // resolves.
            if (item.showBorder) {
                setStroke(1, AtomicViewUtils.getColorFromData(context, item.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200))
            }
        }
        // Clipping to the rounded background only when a radius is set keeps the center-cropped
        // image inside the corners.
        row.itemView.clipToOutline = (item.cornerRadius ?: 0f) > 0f
        val action = item.clickAction
        // Passing a null listener clears one left by an earlier bind of this recycled row.
        row.itemView.setOnClickListener(if (action == null) null else View.OnClickListener { interaction?.onImageTextType12Click(action) })
    }
}
