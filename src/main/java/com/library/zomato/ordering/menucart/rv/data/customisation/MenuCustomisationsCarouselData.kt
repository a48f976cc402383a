package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.MenuItemMedia
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The item's media carousel at the top of the customisation sheet; [currentPosition] the page shown. */
class MenuCustomisationsCarouselData(
    val media: List<MenuItemMedia>? = null,
    var currentPosition: Int = 0,
) : UniversalRvData {
    /** The carousel's pages: one per media. */
    val carouselData: Carousel? get() = media?.let { Carousel(it.size) }

    class Carousel(val itemCount: Int)
}
