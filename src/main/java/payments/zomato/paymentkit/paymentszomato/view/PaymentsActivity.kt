package payments.zomato.paymentkit.paymentszomato.view

import androidx.appcompat.app.AppCompatActivity

/** The payments flow's host page; the pages that it opens answer under its [requestCode] (from its intent). */
class PaymentsActivity : AppCompatActivity() {
    val requestCode: Int get() = intent.getIntExtra(EXTRA_REQUEST_CODE, 0)

    /** The request under which the wallet-linking page answers. */
    val linkWalletRequestCode: Int = REQUEST_LINK_WALLET

    companion object {
        const val EXTRA_REQUEST_CODE = "request_code"
        const val REQUEST_LINK_WALLET = 1007
    }
}
