package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The page where an order placed earlier is paid; [progressView] shows while the payment runs. */
class PostOrderPaymentActivity : AppCompatActivity() {
    var progressView: View? = null
}
