package payments.zomato.paymentkit.base

import androidx.appcompat.app.AppCompatActivity

/** The base of the payment kit's screens (its pages set the screen's title through it). */
open class PaymentsBaseActivity : AppCompatActivity()
