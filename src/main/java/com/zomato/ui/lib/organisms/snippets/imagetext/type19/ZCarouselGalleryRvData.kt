package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.io.Serializable

/** A carousel gallery snippet's data: its items. */
class ZCarouselGalleryRvData(
    val items: List<Any?>? = null
) : Serializable
