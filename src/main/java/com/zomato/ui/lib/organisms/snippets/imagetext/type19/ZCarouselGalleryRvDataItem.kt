package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One item of the carousel gallery: the snippet it shows. */
class ZCarouselGalleryRvDataItem(val snippetData: UniversalRvData? = null) : UniversalRvData, Serializable
