package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining payment's status page; its host (the parent fragment, else the activity) runs its actions. */
class ZPayDiningStatusFragment : Fragment() {

    /** What the page asks of its host. */
    interface Interaction {
        /** Runs [action]; [extra] is what the page hands with it, if anything. */
        fun handleClickAction(action: ActionItemData?, extra: Any?)
    }

    var interaction: Interaction? = null
        private set

    /** Hears the page's retry of a payment that did not go through. */
    interface Listener {
        fun onRetry()
    }

    var listener: Listener? = null
        private set

    /** The page's loading/error overlay, the view behind it, and the list of the page's rows (while the page shows them). */
    var nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
    var overlayView: android.view.View? = null
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()

    /** The page's state; the actions it asks for go to [interaction]. */
    var viewModel: ZPayDiningStatusViewModel? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = (parentFragment ?: context) as? Interaction
        listener = (parentFragment ?: context) as? Listener
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = androidx.lifecycle.ViewModelProvider(this)[ZPayDiningStatusViewModel::class.java]
        viewModel = vm
        vm.actionEvent.observe(this) { (action, extra) -> interaction?.handleClickAction(action, extra) }
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
        listener = null
    }
}
