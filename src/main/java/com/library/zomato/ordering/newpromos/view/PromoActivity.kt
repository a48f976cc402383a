package com.library.zomato.ordering.newpromos.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.utils.ErrorHandler

/**
 * The offers page of the cart: shows [PromoFragmentV3] with the "init_model" it was opened with;
 * the chosen offer comes back as this activity's result. A page that cannot start reports the
 * error and closes.
 */
class PromoActivity : AppCompatActivity(), ErrorHandler {

    /** The business whose offers are listed. */
    enum class BusinessType { ORDER, DINING }

    /** The field above the offers where a promo code is typed. */
    lateinit var promoCodeInput: PromoCodeInputView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        promoCodeInput = PromoCodeInputView(this)
        setContentView(android.widget.LinearLayout(this).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(promoCodeInput)
            // The offers fill the rest of the page: their list keeps a fixed size once laid out.
            addView(container, android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (savedInstanceState == null) {
            val fragment = PromoFragmentV3().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(container.id, fragment, "PromoFragmentV3").commitNow()
        }
    }

    override fun handleError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }
}
