/*
 * Hosts PaymentOptionsFragment in a FrameLayout built in code, and provides the view model, which
 * is built lazily from the intent's extras on first access.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/** The payment options page: shows [PaymentOptionsFragment] with the intent's extras (its page type and request). */
open class PaymentOptionsActivity : AppCompatActivity() {

    /** The page's options, for the intent's "payment_method_request" on its "page_type" (picking a method by default). */
    val viewModel: PaymentOptionsViewModel by lazy {
        // ViewModelProvider keeps the stored instance across configuration changes, so this
        // factory, and its reading of the extras, runs only for the first creation.
        ViewModelProvider(this, ViewModelFactory {
            PaymentOptionsViewModel(
                intent.getSerializableExtra("page_type") as? PaymentOptionsPageType ?: PaymentOptionsPageType.SELECT,
                intent.getSerializableExtra("payment_method_request") as? PaymentMethodRequest ?: PaymentMethodRequest(),
                application
            )
        })[PaymentOptionsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs this id so the transaction can target it and a restored fragment can
        // find its place again.
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself; adding another one
        // would stack a second copy on top of it.
        if (savedInstanceState == null) {
            val fragment = PaymentOptionsFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }
}
