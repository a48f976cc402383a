/*
 * Shows the gold cart by placing GoldCartFragment in the activity's content view, with the
 * intent's extras as its arguments.
 */
package com.application.zomato.gold.newgold.cart.views

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts [GoldCartFragment]; the intent's extras (plan_id, plan_amount, payment_method_id …) are its arguments. */
class GoldCartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so after recreation the restored fragment stays; missing
        // extras become an empty Bundle.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, GoldCartFragment.newInstance(intent.extras ?: Bundle()))
                .commitNow()
        }
    }
}
