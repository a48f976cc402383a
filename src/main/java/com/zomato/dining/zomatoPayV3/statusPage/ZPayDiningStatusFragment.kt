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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = (parentFragment ?: context) as? Interaction
    }

    override fun onDetach() {
        super.onDetach()
        interaction = null
    }
}
