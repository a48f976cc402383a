package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The gift card balance page ([GiftCardBalanceFragment]), opened after a claim (its [FROM_REVAMP_PAGE] names the opener). */
class GiftCardBalanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_balance)
        if (savedInstanceState == null) {
            // The intent's string extras are the deep link's query params that the balance fetch sends.
            val params = HashMap<String, String>()
            intent.extras?.let { extras -> extras.keySet().forEach { key -> extras.getString(key)?.let { params[key] = it } } }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GiftCardBalanceFragment.newInstance(GiftCardBalanceFragment.InitModel(params)))
                .commitNow()
        }
    }

    companion object {
        const val FROM_REVAMP_PAGE = "from_revamp_page"

        /** The intent that opens the page from [fromRevampPage] ([injectedViewModel]: a view model the page uses instead of its own). */
        @JvmStatic
        fun createIntent(context: Context, injectedViewModel: Any?, fromRevampPage: String?): Intent =
            Intent(context, GiftCardBalanceActivity::class.java).putExtra(FROM_REVAMP_PAGE, fromRevampPage)
    }
}
