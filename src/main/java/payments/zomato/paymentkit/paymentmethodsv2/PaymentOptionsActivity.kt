package payments.zomato.paymentkit.paymentmethodsv2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/** The payment options page: shows [PaymentOptionsFragment] with the intent's extras (its page type and request). */
class PaymentOptionsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = PaymentOptionsFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }
}
