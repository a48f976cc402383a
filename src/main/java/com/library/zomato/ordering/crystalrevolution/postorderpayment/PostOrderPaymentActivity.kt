package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The payment page opened after an order is placed; a card payment without CVV shows its flow in [R.id.no_cvv_flow_container]. */
class PostOrderPaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.no_cvv_flow_container })
    }

    companion object
}
