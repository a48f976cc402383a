package com.application.zomato.trainOrdering

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The food-on-train ordering page: its list and the overlay over it while it loads or failed. */
class TrainOrderingFragment : BaseFragment() {
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null
}
