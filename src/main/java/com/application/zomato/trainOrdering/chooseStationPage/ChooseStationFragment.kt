package com.application.zomato.trainOrdering.chooseStationPage

import androidx.fragment.app.Fragment

/** The train-ordering page where the user picks the station to get the food at; its back button goes back. */
class ChooseStationFragment : Fragment() {
    /** The stations' list (radio rows), and the proceed button under it. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
    var proceedButton: ProceedButton? = null

    /** The proceed button: its [button], and the loader shown while its action runs. */
    class ProceedButton(val button: com.zomato.ui.atomiclib.atom.ZButton) {
        fun showLoader(show: Boolean) = button.setLoading(show)
    }

    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }
}
