package com.application.zomato.phoneverification.view

import android.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel

/** The phone number verification screen; it hosts [PhoneVerificationFragment]. */
class PhoneVerificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, PhoneVerificationFragment()).commit()
        }
    }

    companion object {
        /** The value that verification events carry for the chosen country. */
        @JvmStatic
        fun getTrackingId(countryId: Int): String = countryId.toString()

        /** The name that verification events carry for [verificationType] (how the code is sent). */
        @JvmStatic
        fun getTrackingType(verificationType: Int): String = when (verificationType) {
            OTPVerificationViewModel.VerificationData.TYPE_CALL -> "call"
            else -> "sms"
        }
    }
}
