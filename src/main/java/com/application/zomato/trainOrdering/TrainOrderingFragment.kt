package com.application.zomato.trainOrdering

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The food-on-train ordering page: its list and the overlay over it while it loads or failed. */
class TrainOrderingFragment : BaseFragment() {
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var adapter: UniversalAdapter? = null

    /** The page's list adapter, as the toolbar's colour listener reads it. */
    val adapterHelper: UniversalAdapter?
        get() = adapter

    /** The page's toolbar; its colour blends from [startColor] to [endColor] as the page collapses. */
    lateinit var toolbar: View
    val colorEvaluator: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE

    /** The PNR entry field and the button that submits it. */
    var pnrInputField: ZTextInputField? = null
    var submitButton: ZButtonWithLoader? = null

    /** Runs [action] (the submit button's) in the page's activity. */
    fun handleClickAction(action: ActionItemData) {
        context?.let { com.application.zomato.app.uikit.handleClickAction(it, action, null, null, null) }
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ZomatoPayObserverTypeId0: Int = 0
    }
}
