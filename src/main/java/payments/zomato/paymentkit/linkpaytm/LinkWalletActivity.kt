package payments.zomato.paymentkit.linkpaytm

import androidx.appcompat.app.AppCompatActivity

/** The page that links a payment wallet to the user's account; the payment options open it with the wallet's extras. */
class LinkWalletActivity : AppCompatActivity()
