package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The payments page's image header row; a tap goes to [interaction] with its item. */
class ImageHeaderViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(item: ImageHeaderItem)
    }
}
