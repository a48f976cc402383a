package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the payment kit's screens (its pages set the screen's title through it). */
open class PaymentsBaseActivity : AppCompatActivity() {
    /** Shows [text] as the screen's title (in its action bar, when it has one). */
    fun setToolbarTitle(text: String) {
        title = text
        supportActionBar?.title = text
    }
}
