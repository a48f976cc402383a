package com.application.zomato.trainOrdering

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The food-on-train ordering page: its list and the overlay over it while it loads or failed. */
class TrainOrderingFragment : BaseFragment() {
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null

    /** The page's list adapter, as the toolbar's colour listener reads it. */
    val adapterHelper: UniversalAdapter?
        get() = adapter

    /** The page's toolbar; its colour blends from [startColor] to [endColor] as the page collapses. */
    lateinit var toolbar: android.view.View
    val colorEvaluator: Lazy<android.animation.ArgbEvaluator> = lazy { android.animation.ArgbEvaluator() }
    var startColor: Int = android.graphics.Color.TRANSPARENT
    var endColor: Int = android.graphics.Color.WHITE

    /** The PNR entry field and the button that submits it. */
    var pnrInputField: com.zomato.ui.atomiclib.molecules.ZTextInputField? = null
    var submitButton: com.zomato.ui.atomiclib.atom.ZButtonWithLoader? = null

    /** Runs [action] (the submit button's) in the page's activity. */
    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        context?.let { com.application.zomato.app.uikit.handleClickAction(it, action, null, null, null) }
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ZomatoPayObserverTypeId0: Int = 0
    }
}
