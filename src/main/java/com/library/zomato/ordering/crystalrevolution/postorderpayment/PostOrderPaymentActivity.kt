package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The page where an order placed earlier is paid; [progressView] shows while the payment runs, and a
 * card payment without CVV shows its flow in [R.id.no_cvv_flow_container].
 */
class PostOrderPaymentActivity : AppCompatActivity() {
    var progressView: View? = null

    /** Runs the page's delayed work (made on first use). */
    var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.no_cvv_flow_container })
    }

    companion object
}
