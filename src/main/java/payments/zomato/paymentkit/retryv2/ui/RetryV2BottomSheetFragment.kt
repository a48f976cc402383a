package payments.zomato.paymentkit.retryv2.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet offered after a failed payment: other methods to pay again with, listed by [adapter]. */
class RetryV2BottomSheetFragment : BottomSheetDialogFragment() {
    var viewModel: RetryV2ViewModel? = null
    var adapter: UniversalAdapter? = null
}
