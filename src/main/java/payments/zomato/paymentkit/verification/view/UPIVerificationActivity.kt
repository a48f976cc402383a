package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The page that waits while a UPI payment is verified: its progress shows while the check runs, and [onVerificationComplete] closes it. */
class UPIVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this).apply { id = R.id.renamedprogress_view; visibility = View.VISIBLE })
    }

    /** Closes the page, its check ended. */
    fun onVerificationComplete() {
        if (!isFinishing) finish()
    }
}
