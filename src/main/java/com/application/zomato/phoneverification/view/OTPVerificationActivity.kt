/*
 * Signs a user in by phone from a screen with country code and number fields, or skips sign-in
 * from the toolbar. Both paths go through LoginRepository with a callback: onStart shows the
 * progress bar, an error hides it and shows a status line, and success sets the activity result
 * and closes the screen. The callbacks are inner classes that reach the screen's views, so
 * onCreate must bind those views before any request starts. Results go back as intent extras keyed
 * by the companion's constants.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.login.LoginCallback
import com.application.zomato.login.LoginRepository
import com.application.zomato.login.SkipLoginCallback
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.loginkit.helpers.LoginCredentials
import com.zomato.loginkit.helpers.LoginOptions
import com.zomato.loginkit.model.LoginDetails

/**
 * The phone verification screen: signs in with a phone number and its country code, or skips
 * sign-in for a guest token. The caller reads "access_token" and "user_id" (and "skip_login" after a skip).
 */
class OTPVerificationActivity : AppCompatActivity() {
    /**
     * Bound in onCreate; showError writes the failure here and makes it visible.
     */
    private lateinit var statusText: TextView
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verification)
        statusText = requireViewById(R.id.otp_verification_status)
        progress = requireViewById(R.id.otp_verification_progress)
        val countryCode = requireViewById<EditText>(R.id.otp_verification_country_code)
        val phone = requireViewById<EditText>(R.id.otp_verification_phone)
        // A country code passed in fills the field; without one, the layout's own text stays.
        intent.getStringExtra(EXTRA_COUNTRY_CODE)?.let { countryCode.setText(it) }

        // The title extra falls back to the default string, and the skip button starts a guest
        // sign-in whose outcome SkipCallback handles.
        setupToolbar(
            intent.getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT") ?: getString(R.string.otp_verification),
            getString(R.string.skip),
            getColor(android.R.color.black)
        ) { LoginRepository.skipLogin(SkipCallback()) }
        // Each tap sends a new request with the fields read and trimmed at that moment; a missing
        // SMS hash is sent empty and a missing source as "phone_verification".
        requireViewById<Button>(R.id.otp_verification_continue).setOnClickListener {
            LoginRepository.login(
                intent.getStringExtra(EXTRA_SMS_HASH).orEmpty(),
                LoginCredentials(countryCode.text.toString().trim(), phone.text.toString().trim()),
                LoginOptions(intent.getStringExtra(EXTRA_SOURCE) ?: "phone_verification", false),
                PhoneLoginCallback()
            )
        }
    }

    fun setupToolbar(title: String, skipText: CharSequence, skipColor: Int, skipListener: View.OnClickListener) {
        requireViewById<TextView>(R.id.otp_verification_title).text = title
        requireViewById<TextView>(R.id.otp_verification_skip).apply {
            text = skipText
            setTextColor(skipColor)
            setOnClickListener(skipListener)
        }
    }

    private fun showBusy(busy: Boolean) {
        progress.visibility = if (busy) View.VISIBLE else View.GONE
    }

    private fun showError(message: String?) {
        showBusy(false)
        // A null message is formatted in as empty text, so the failure string still shows.
        statusText.text = getString(R.string.otp_verification_failed, message ?: "")
        statusText.visibility = View.VISIBLE
    }

    private fun finishWith(resultCode: Int, result: Intent) {
        // The keyboard is hidden first, and the result is set before finish so that the caller
        // receives it.
        CommonsViewHelper.hideKeyboard(this)
        setResult(resultCode, result)
        finish()
    }

    /** The service answers on its own thread; the screen changes on the main thread. */
    private inner class PhoneLoginCallback : LoginCallback {
        override fun onStart() = runOnUiThread { showBusy(true) }

        override fun onLoginSuccess(loginDetails: LoginDetails) = runOnUiThread {
            // Success returns RESULT_OK with the access token and user id from the login details.
            finishWith(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACCESS_TOKEN, loginDetails.accessToken)
                .putExtra(EXTRA_USER_ID, loginDetails.userId))
        }

        override fun onError(loginDetails: LoginDetails?, throwable: Throwable?, message: String?) =
            runOnUiThread { showError(message) }
    }

    private inner class SkipCallback : SkipLoginCallback {
        override fun onStart() = runOnUiThread { showBusy(true) }

        // A skip reports RESULT_CANCELED with "skip_login", as the toolbar's skip always has.
        override fun onSkipSuccess(accessToken: String) = runOnUiThread {
            finishWith(Activity.RESULT_CANCELED, Intent().putExtra("skip_login", true).putExtra(EXTRA_ACCESS_TOKEN, accessToken))
        }

        override fun onError(loginDetails: LoginDetails?, throwable: Throwable?, message: String?) =
            runOnUiThread { showError(message) }
    }

    companion object {
        /**
         * Intent extra keys: the first three are read from the starting intent, and the last two
         * are written into the result.
         */
        const val EXTRA_COUNTRY_CODE = "country_code"
        const val EXTRA_SMS_HASH = "sms_hash"
        const val EXTRA_SOURCE = "login_source"
        const val EXTRA_ACCESS_TOKEN = "access_token"
        const val EXTRA_USER_ID = "user_id"
    }
}
