package payments.zomato.paymentkit.paymentspagev5.ui

import android.view.View
import android.widget.ImageView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The payment options page: the sections of ways to pay, listed by [adapter], under a sticky
 * header (its layout in [stickyHeaderContainer]: an image, a title and a checkbox).
 */
class PaymentOptionsFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
    var stickyHeaderContainer: View? = null
    var stickyHeaderLayout: View? = null
    var stickyHeaderTitle: ZTextView? = null
    var stickyHeaderImage: ImageView? = null
    var stickyHeaderCheckBox: ZCheckBox? = null

    /** What the page shows when its options fail to load (while the page shows one). */
    var noContentView: com.zomato.android.zcommons.nocontentview.NoContentView? = null

    /** The progress shown over the page while a payment step runs. */
    var paymentsProgressView: View? = null

    companion object {
        /** The page's alert changed: [fragment] shows it as a dialog whose buttons run their actions. */
        @JvmStatic
        fun onAlertDataChanged(fragment: PaymentOptionsFragment, alertData: com.zomato.ui.atomiclib.data.AlertData) {
            val context = fragment.context ?: return
            val runAction: (com.zomato.ui.atomiclib.data.action.ActionItemData) -> Unit = {
                com.application.zomato.app.uikit.handleClickAction(context, it, null, null, null)
            }
            com.zomato.ui.atomiclib.utils.AtomicAlertUtils.showAlert(alertData, context, runAction, runAction)
        }
    }
}
