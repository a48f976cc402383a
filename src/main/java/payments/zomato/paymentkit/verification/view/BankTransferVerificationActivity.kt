package payments.zomato.paymentkit.verification.view

import androidx.appcompat.app.AppCompatActivity

/** The page that waits while a bank transfer is verified; once the check ends (passed or failed), [id] closes it. */
class BankTransferVerificationActivity : AppCompatActivity() {

    /** Closes the page, its check ended. */
    fun id() {
        if (!isFinishing) finish()
    }
}
