package com.application.zomato.red.nitro.goldRating

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The page where a gold member rates a restaurant's gold offer. */
class GoldRatingActivity : AppCompatActivity() {
    companion object {
        /** Opens the page for [config] (the "config" extra). */
        @JvmStatic
        fun createIntent(context: Context, config: GoldFeedbackConfig): Intent =
            Intent(context, GoldRatingActivity::class.java).putExtra("config", config)
    }
}
