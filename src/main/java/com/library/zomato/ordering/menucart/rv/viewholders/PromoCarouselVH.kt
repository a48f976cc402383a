package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The menu's carousel of promos, which scrolls by itself; a tap on the shown promo pauses it and
 * tells [listener] with that promo.
 */
class PromoCarouselVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onPromoClicked(promo: UniversalRvData)
    }

    /** The carousel's promos. */
    class PromoData(val items: List<UniversalRvData>? = null)

    var promoData: PromoData? = null
    var carouselAdapter: CarouselAdapter? = null

    /** The carousel's list adapter; [itemList] are its promos. */
    class CarouselAdapter : UniversalAdapter() {
        val itemList: List<UniversalRvData>
            get() = items
    }

    /** The page shown now (it grows as the carousel scrolls round). */
    var currentPosition = 0

    private val handler = Handler(Looper.getMainLooper())

    /** Stops the carousel's scrolling. */
    fun pause() {
        handler.removeCallbacksAndMessages(null)
    }
}
