package com.zomato.ui.android.shimmer

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that shows a shimmer placeholder (the overlay's shimmer layout) while its section loads. */
class ShimmerCardData(val overlayData: NitroOverlayData) : UniversalRvData
