package com.application.zomato.routers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The page that a deep link opens first: it starts the screen the link names and closes. */
class DeepLinkRouter : AppCompatActivity() {
    /** Set once the router has sent the user on to another page. */
    var hasRedirected = false

    /** Starts [intent] (else [fallbackIntent]) when there is one, then closes the router. */
    fun handleResult(fallbackIntent: Intent?, intent: Intent?) {
        (intent ?: fallbackIntent)?.let { startActivity(it) }
        finish()
    }
}
