/*
 * Sets the toro container's bottom padding. Only an explicit false gives the extra spacing. True
 * or null give the grid layout height.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.setPaddingRes

internal class ObserveBillboardDataProvider3(
    private val fragment: SearchV14Fragment
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        fragment.toroContainer?.setPaddingRes(
            bottom = if (it == false) R.dimen.sushi_spacing_extra else R.dimen.menu_grid_layout_height
        )
    }
}
