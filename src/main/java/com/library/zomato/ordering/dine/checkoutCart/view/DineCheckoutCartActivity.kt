/*
 * Shows the dine-in checkout cart by putting its fragment in the window's content area.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The dining checkout cart screen; it hosts [DineCheckoutCartFragment]. */
class DineCheckoutCartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start, because after recreation the fragment manager restores the
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, DineCheckoutCartFragment()).commit()
        }
    }
}
