package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The credit-line wallet sign-up page: the offered credit limit and grace period, or its no-content view. */
class CreditLineWalletSignUpActivity : AppCompatActivity() {
    var background: View? = null
    lateinit var noContentView: CreditLineNoContentView
    lateinit var creditLimitAmountText: TextView
    lateinit var gracePeriodMessageText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_line_wallet_sign_up)
        background = findViewById(R.id.credit_line_background)
        noContentView = CreditLineNoContentView(requireViewById(R.id.credit_line_ncv))
        creditLimitAmountText = requireViewById(R.id.credit_limit_amount)
        gracePeriodMessageText = requireViewById(R.id.grace_period_message)
    }

    /** The page's no-content view: the overlay that shows the error (with retry) or the empty state. */
    class CreditLineNoContentView(private val overlay: BaseNitroOverlay<NitroOverlayData>) {
        var visibility: Int
            get() = overlay.visibility
            set(value) { overlay.visibility = value }

        /** Shows the error state; its retry starts [activity] again. */
        fun setErrorState(activity: CreditLineWalletSignUpActivity) {
            overlay.visibility = View.VISIBLE
            overlay.setItem(NitroOverlayData().apply {
                overlayType = 1
                ncvRefreshClickListener = View.OnClickListener { activity.recreate() }
            })
        }

        /** Shows the empty state. */
        fun showEmpty() {
            overlay.visibility = View.VISIBLE
            overlay.setItem(NitroOverlayData().apply { overlayType = 1 })
        }
    }
}
