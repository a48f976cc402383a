package payments.zomato.paymentkit.retryv2.ui

import android.view.View
import com.application.zomato.app.uikit.handleClickAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet offered after a failed payment: other methods to pay again with, listed by [adapter]. */
class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {
    var viewModel: RetryV2ViewModel? = null
    var adapter: UniversalAdapter? = null

    /** The part of the sheet that offers the retry (shown while a retry is possible). */
    var retryContainer: View? = null

    /** The sheet's root view (its background takes the page's colour). */
    var retryV2RootView: View? = null

    /** The sheet's loading and error state (while the retry's methods load). */
    var noContentView: NoContentView? = null

    /** The sheet's height as a share of the screen's. */
    var heightRatio: Double = 0.5

    companion object {
        /** Runs the sheet's [action] in its activity. */
        @JvmStatic
        fun handleActionItem(fragment: RetryV2BottomSheetFragment, action: ActionItemData?) {
            val context = fragment.context ?: return
            action?.let { handleClickAction(context, it, null, null, null) }
        }
    }
}
