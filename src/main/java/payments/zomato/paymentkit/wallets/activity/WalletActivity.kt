package payments.zomato.paymentkit.wallets.activity

import androidx.appcompat.app.AppCompatActivity

/** The payments kit's wallets page (opened with the user's "city_id"). */
class WalletActivity : AppCompatActivity()
