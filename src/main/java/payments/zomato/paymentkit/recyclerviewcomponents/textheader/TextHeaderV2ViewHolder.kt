package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The payment pages' text header row (v2); a tap on it goes to [interaction]. */
class TextHeaderV2ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onHeaderClicked(item: TextHeaderV2)
    }
}
