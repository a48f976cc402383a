package com.zomato.walletkit.giftCard.balancePage.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The gift card claim page ([GiftCardClaimFragment]), opened by a deep link whose query params the claim sends;
 * it shows the page's header title above the page.
 */
class GiftCardClaimActivity : AppCompatActivity(), GiftCardClaimFragment.Communicator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card_claim)
        if (savedInstanceState == null) {
            val params = HashMap<String, String>()
            intent.data?.let { uri -> uri.queryParameterNames.forEach { key -> uri.getQueryParameter(key)?.let { params[key] = it } } }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GiftCardClaimFragment.newInstance(GiftCardClaimFragment.InitModel(params)))
                .commitNow()
        }
    }

    override fun setHeaderTitle(title: TextData) {
        findViewById<TextView>(R.id.gift_card_claim_header).text = title.text
    }
}
