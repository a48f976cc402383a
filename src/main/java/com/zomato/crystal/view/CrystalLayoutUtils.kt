package com.zomato.crystal.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Layout fixes of lists that sit above a bottom container (the crystal pages, the cart). */
object CrystalLayoutUtils {

    /**
     * Keeps the last rows of [recyclerView] clear of [container]: the list's bottom padding is the
     * container's height while the container shows, else 0.
     */
    @JvmStatic
    fun adjustLayout(recyclerView: RecyclerView, container: View) {
        val bottom = if (container.visibility == View.VISIBLE) container.height else 0
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottom)
    }
}
