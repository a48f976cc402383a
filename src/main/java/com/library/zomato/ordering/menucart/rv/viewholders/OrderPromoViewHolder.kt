package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.ImageView
import androidx.camera.core.impl.TaggedRunnable
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

/** The cart's promo row: its action button's tap goes to [interaction] with the promo. */
class OrderPromoViewHolder(itemView: View, var interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The promo shown: its action button. */
    class Promo(val promoActionButton: ButtonData? = null, val displayCodeTagData: TagData? = null)

    /** The promo snippet shown in the row, whose image container cycles through its images. */
    class PromoData(val promo: V2ImageTextSnippetDataType15? = null)

    interface Interaction {
        fun onPromoClicked(promo: Promo?)
    }

    var promo: Promo? = null
    var promoData: PromoData? = null
    var imageView: ImageView? = null

    fun onPromoClicked() {
        interaction?.onPromoClicked(promo)
    }

    /** Shows [imageData], the image at [position] of the promo's images. */
    fun setImage(imageData: ImageData?, position: Int) {
        promoData?.promo?.imageContainer?.animationCurrentImagePosition = position
        AtomicViewUtils.loadImage(imageView, imageData, null)
    }

    /** Switches to the promo's next image after [IMAGE_SWITCH_DELAY] ms. */
    fun scheduleNextImage() {
        itemView.postDelayed(TaggedRunnable(this, 6), IMAGE_SWITCH_DELAY)
    }

    companion object {
        const val IMAGE_SWITCH_DELAY = 2000L
    }
}
