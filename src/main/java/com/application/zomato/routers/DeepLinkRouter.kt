package com.application.zomato.routers

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.deeplinks.DiningDeeplinkRouter

/** The page that a deep link opens first: it starts the screen the link names and closes. */
class DeepLinkRouter : AppCompatActivity() {
    /** Set once the router has sent the user on to another page. */
    var hasRedirected = false

    /** The link's screen is the one that the dining router builds for it; a link it doesn't route opens nothing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleResult(null, intent.data?.let { DiningDeeplinkRouter.buildIntent(this, it) })
    }

    /** Starts [intent] (else [fallbackIntent]) when there is one, then closes the router. */
    fun handleResult(fallbackIntent: Intent?, intent: Intent?) {
        (intent ?: fallbackIntent)?.let { startActivity(it) }
        finish()
    }
}
