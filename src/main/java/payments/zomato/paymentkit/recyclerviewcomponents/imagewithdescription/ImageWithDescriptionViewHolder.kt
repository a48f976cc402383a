package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of an [ImageWithDescriptionItem]; a tap on it goes to the listener. */
class ImageWithDescriptionViewHolder(itemView: View, val listener: ImageWithDescriptionListener?) : RecyclerView.ViewHolder(itemView) {
    interface ImageWithDescriptionListener {
        fun onItemClicked(item: ImageWithDescriptionItem)
    }
}
