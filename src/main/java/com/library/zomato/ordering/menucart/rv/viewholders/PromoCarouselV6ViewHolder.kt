package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A carousel of promos that moves to its next page on its own ([autoScrollRunnable]) until stopped. */
class PromoCarouselV6ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The carousel's data: whether it moves on its own. */
    class PromoCarouselV6Data(
        @SerializedName("auto_scroll_enabled") var autoScrollEnabled: Boolean? = null
    ) : Serializable

    var promoCarouselData: PromoCarouselV6Data? = null
    val handler = Handler(Looper.getMainLooper())
    var autoScrollRunnable: Runnable? = null

    fun stopAutoScroll() {
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
        autoScrollRunnable = null
    }
}
