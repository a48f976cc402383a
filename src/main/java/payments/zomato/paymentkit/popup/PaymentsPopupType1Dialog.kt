package payments.zomato.paymentkit.popup

import android.app.Dialog
import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The payments popup; its buttons' actions go to [interaction]. */
class PaymentsPopupType1Dialog(context: Context, val interaction: Interaction) : Dialog(context) {
    interface Interaction {
        fun handleAction(action: ActionItemData?)
    }
}
