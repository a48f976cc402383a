package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list's last row while more is loading or failed: the overlay ([overlayData]) it shows. */
class UniversalOverlayData(val overlayData: NitroOverlayData? = null) : UniversalRvData
