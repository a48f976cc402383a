package payments.zomato.paymentkit.adcbtouchpoints.view

import androidx.appcompat.app.AppCompatActivity

/** The page where an ADCB card holder checks the touch points that a payment may use. */
class ADCBTouchPointsActivity : AppCompatActivity()
