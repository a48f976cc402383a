package com.zomato.android.zcommons.referralScratchCard

import androidx.appcompat.app.AppCompatActivity

/** A referral scratch card's detail page; its code can be copied from its copy container. */
class ReferralScratchCardDetailActivity : AppCompatActivity() {
    /** The key of the app part whose handler runs this page's actions (CommonsInitializer). */
    val currentTag = "Zomato"
}
