package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The gift card balance page, opened after a claim (its [FROM_REVAMP_PAGE] names the opener). */
class GiftCardBalanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_balance)
    }

    companion object {
        const val FROM_REVAMP_PAGE = "from_revamp_page"

        /** The intent that opens the page from [fromRevampPage] ([injectedViewModel]: a view model the page uses instead of its own). */
        @JvmStatic
        fun createIntent(context: Context, injectedViewModel: Any?, fromRevampPage: String?): Intent =
            Intent(context, GiftCardBalanceActivity::class.java).putExtra(FROM_REVAMP_PAGE, fromRevampPage)
    }
}
