package payments.zomato.paymentkit.adcbtouchpoints.view

import androidx.appcompat.app.AppCompatActivity

/** The page where an ADCB card holder checks the touch points that a payment may use. */
class ADCBTouchPointsActivity : AppCompatActivity() {

    /** Tells the user [message] (a toast). */
    fun showMessage(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
