package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * V2 image-text snippet 23: an image that a tap expands or collapses when the data lets it
 * ([V2ImageTextSnippetDataType23.imageData]'s shouldExpand); otherwise a tap goes to [interaction].
 */
class V2ImageTextType23View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentData: V2ImageTextSnippetDataType23? = null
    var interaction: ImageTextV2Type23ViewHolder.Interaction? = null
    val imageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, collapsedHeight())) }

    private fun collapsedHeight() = resources.displayMetrics.widthPixels / 2

    /** Shows the image at its full height (at once or animated). */
    fun expandImage(animate: Boolean) = setImageHeight(ViewGroup.LayoutParams.WRAP_CONTENT, animate)

    /** Shows the image cut to half the screen's width in height. */
    fun collapseImage(animate: Boolean) = setImageHeight(collapsedHeight(), animate)

    private fun setImageHeight(height: Int, animate: Boolean) {
        imageView.layoutParams = imageView.layoutParams.apply { this.height = height }
        if (animate) imageView.animate().alpha(1f).start()
    }
}

/** The snippet's data from the server. */
class V2ImageTextSnippetDataType23(
    @SerializedName("image") val imageData: ExpandableImageData? = null
)

/** An image that may be expanded ([shouldExpand]); [isExpanded] is its state on screen. */
class ExpandableImageData(
    @SerializedName("should_expand") val shouldExpand: Boolean? = null,
    @SerializedName("is_expanded") var isExpanded: Boolean? = null
) : ImageData()
