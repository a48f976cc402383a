package com.application.zomato.trainOrdering.chooseStationPage

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The train-ordering page where the user picks the station to get the food at; its back button goes back. */
class ChooseStationFragment : Fragment() {
    /** The stations' list (radio rows), and the proceed button under it. */
    var adapter: UniversalAdapter? = null
    var proceedButton: ProceedButton? = null

    /** The proceed button: its [button], and the loader shown while its action runs. */
    class ProceedButton(val button: ZButton) {
        fun showLoader(show: Boolean) = button.setLoading(show)
    }

    fun handleClickAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, activity)
    }
}
