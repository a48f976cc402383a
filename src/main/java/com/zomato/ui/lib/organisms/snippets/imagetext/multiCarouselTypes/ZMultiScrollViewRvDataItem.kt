package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A page of a multi-scroll carousel. */
class ZMultiScrollViewRvDataItem : UniversalRvData, Serializable
