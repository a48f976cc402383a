package payments.zomato.paymentkit.paymentspagev5.ui

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The payment options page: the sections of ways to pay, listed by [adapter]. */
class PaymentOptionsFragment : BaseFragment() {
    var adapter: UniversalAdapter? = null
}
