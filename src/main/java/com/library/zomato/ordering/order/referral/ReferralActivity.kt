/*
 * Reads the referral code from the intent's PROMO_CODE extra, hands it to a ReferralPresenter
 * along with a callback over this page, and shows it in the referral_code view.
 */
package com.library.zomato.ordering.order.referral

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.tabbed.home.TaggedActionClickListener

/** The "get free meals" page: shows the user's referral code ([PROMO_CODE]); a tap on it copies it. */
class ReferralActivity : AppCompatActivity() {
    lateinit var referralPresenter: ReferralPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_referral)
        // Null when the opener passed no code; then ReferralPresenter.canCopyCode is false and the
        // view shows no text.
        val promoCode = intent.getStringExtra(PROMO_CODE)
        referralPresenter = ReferralPresenter(promoCode, ReferralCallbackImpl(this))
        requireViewById<TextView>(R.id.referral_code).apply {
            text = promoCode
            setOnClickListener(TaggedActionClickListener(this@ReferralActivity, 3))
        }
    }

    companion object {
        const val PROMO_CODE = "promo_code"
    }
}
