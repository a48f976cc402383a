package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * An offer (coupon) shown over the order-tracking map: a card with its image ([imageView]); the
 * screen tracks how much of it lies in the map's safe area by its [snippetId].
 */
class CrystalOfferSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val imageView = ImageView(context).also { addView(it) }

    /** The id of the offer shown. */
    var snippetId: String? = null

    /** The drawn height of the offer's image. */
    val imageViewHeight: Int
        get() = imageView.height
}
