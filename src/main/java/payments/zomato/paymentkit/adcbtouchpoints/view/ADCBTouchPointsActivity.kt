package payments.zomato.paymentkit.adcbtouchpoints.view

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** The page where an ADCB card holder checks the touch points that a payment may use. */
class ADCBTouchPointsActivity : AppCompatActivity() {

    /** Tells the user [message] (a toast). */
    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
