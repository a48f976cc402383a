package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The gift card claim page ([GiftCardClaimFragment]), opened by a deep link whose query params the claim sends. */
class GiftCardClaimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_balance)
        if (savedInstanceState == null) {
            val params = HashMap<String, String>()
            intent.data?.let { uri -> uri.queryParameterNames.forEach { key -> uri.getQueryParameter(key)?.let { params[key] = it } } }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GiftCardClaimFragment.newInstance(GiftCardClaimFragment.InitModel(params)))
                .commitNow()
        }
    }
}
