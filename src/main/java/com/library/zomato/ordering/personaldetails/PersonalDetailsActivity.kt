package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Hosts the personal-details form (and the OTP screen after it) in its container; a verified phone is its result. */
class PersonalDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.frame_layout_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, PersonalDetailsFragment().apply { arguments = intent.extras })
                .commitNow()
        }
    }

    /** [phone] (of [countryId]) is verified: it goes back to the screen that opened this one. */
    fun onPhoneVerified(phone: String, countryId: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PHONE, phone).putExtra(EXTRA_COUNTRY_ID, countryId))
        finish()
    }

    companion object {
        const val EXTRA_PHONE = "phone"
        const val EXTRA_COUNTRY_ID = "country_id"
    }
}
