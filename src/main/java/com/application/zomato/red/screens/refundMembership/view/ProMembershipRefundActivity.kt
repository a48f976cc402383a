package com.application.zomato.red.screens.refundMembership.view

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts [ProMembershipRefundFragment]; the intent's string extras are the refund page's query params. */
class ProMembershipRefundActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val params = HashMap<String, String>()
            intent.extras?.let { extras -> extras.keySet().forEach { key -> extras.getString(key)?.let { params[key] = it } } }
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, ProMembershipRefundFragment.newInstance(params))
                .commitNow()
        }
    }
}
