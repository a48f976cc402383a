package com.application.zomato.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.CallbackObserverDispatcher
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.loginkit.helpers.GoogleLoginHelper

/**
 * The start screen that sign-out returns to: it signs in again through the phone verification
 * screen (or its skip, as a guest) and keeps the session. Opened as the app's start
 * ("fromSplash") or as the root of its task, it then opens the home screen; opened over another
 * screen, it returns there.
 */
class ZomatoActivity : AppCompatActivity() {

    /** Where the screen was opened from, e.g. "Logout". */
    val loginSource: String?
        get() = intent.getStringExtra(EXTRA_SOURCE)

    /** The deep link to open once signed in, the location to start from, and whether this is a sign-up. */
    val pendingDeeplink: String?
        get() = intent.getStringExtra(EXTRA_PENDING_DEEPLINK)
    val latLng: ZLatLng?
        get() = intent.getSerializableExtra(EXTRA_LAT_LNG) as? ZLatLng
    val isSignUpFlow: Boolean
        get() = intent.getBooleanExtra(EXTRA_SIGN_UP, false)

    /** Whether the user went on as a guest. */
    var isLoginSkipped = false
        private set

    /** Whether a sign-in is under way (a second tap on an option then starts none). */
    var isProcessing = false

    /** Offers the device's e-mail addresses for the e-mail field (posted as a task for this screen). */
    class EmailHintHandler(val activity: ZomatoActivity)

    /** Whether the screen offers the device's e-mail addresses (its opener asks for it). */
    val isEmailHintEnabled: Boolean
        get() = intent.getBooleanExtra(EXTRA_EMAIL_HINT, false)

    /** The client of Google's account services that the e-mail hint picker asks. */
    var googleApiClient: GoogleApiClient? = null

    /** The screen's e-mail field. */
    class Binding(val emailInputField: TextInputLayout) :
        LoginActivityBinding(EditText(emailInputField.context))

    val binding: Binding by lazy {
        Binding(TextInputLayout(this).apply {
            addView(TextInputEditText(context))
        })
    }

    /** Focuses [view] and opens the keyboard for it. */
    fun showKeyboardFor(view: EditText?) {
        view ?: return
        view.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Signs in with the device's Google account; made on the first tap on "continue with google". */
    var googleHelper: GoogleLoginHelper? = null

    /** The screen the user came from (the "source" extra), sent with the login tracking. */
    fun getSource(): String? = intent.getStringExtra(EXTRA_TRACKING_SOURCE)

    val trackingSource: String? get() = getSource()

    /** Sent with the login taps: where the screen was opened from. */
    fun getTrackingExtras(): Map<String, String>? = loginSource?.let { mapOf("login_source" to it) }

    /** The sheet of the other login options ("continue with more"). */
    val moreLoginBottomSheet: MoreLoginBottomSheet? by lazy { MoreLoginBottomSheet() }

    fun getLoginAnalytics(): LoginAnalytics = LoginAnalytics(loginSource)

    /** Readies the screen for a sign-in: the keyboard goes away and a guest choice is dropped. */
    fun prepareLogin() {
        isLoginSkipped = false
        KeyboardUtils.hideKeyboard(this)
    }

    fun trackLoginStart() = getLoginAnalytics().trackEvent("login_start")

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Opens the sign-in page (phone verification), as the screen's own button does. */
    fun openLoginPage(view: View?) {
        signIn.launch(Intent(this, OTPVerificationActivity::class.java)
            .putExtra(OTPVerificationActivity.EXTRA_SOURCE, loginSource))
    }

    /** What happens once the user signed in. */
    fun loginFlowHandler(): LoginFlowHandler = LoginFlowHandler(this)

    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        val token = data.getStringExtra(OTPVerificationActivity.EXTRA_ACCESS_TOKEN)
        when {
            result.resultCode == Activity.RESULT_OK && !token.isNullOrEmpty() ->
                onSignedIn(token, data.getIntExtra(OTPVerificationActivity.EXTRA_USER_ID, 0))
            data.getBooleanExtra("skip_login", false) && !token.isNullOrEmpty() -> {
                isLoginSkipped = true
                onSignedIn(token, 0)
            }
        }
    }

    /** Whether the language sheet was asked for (the language button posts true). */
    val languageSheetLiveData = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomato_login)
        requireViewById<Button>(R.id.login_with_phone).setOnClickListener { openLoginPage(it) }
        // The languages load at once; the language button shows them in the language sheet.
        LoginRepository.fetchLanguages()
        languageSheetLiveData.observe(this, CallbackObserverDispatcher(this, 3))
        requireViewById<View>(R.id.login_language).setOnClickListener { languageSheetLiveData.value = true }
    }

    private fun onSignedIn(accessToken: String, uid: Int) {
        UserSession.save(accessToken, uid)
        if (uid != 0) UserLoggedInCallBackListener.notifyUserLoggedIn()
        if (intent.getBooleanExtra(EXTRA_FROM_SPLASH, false) || isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    companion object {
        const val EXTRA_SOURCE = "login_source"
        const val EXTRA_TRACKING_SOURCE = "source"
        const val EXTRA_FROM_SPLASH = "fromSplash"
        const val EXTRA_PENDING_DEEPLINK = "pending_deeplink"
        const val EXTRA_LAT_LNG = "lat_lng"
        const val EXTRA_SIGN_UP = "is_sign_up"
        const val EXTRA_EMAIL_HINT = "email_hint"

        /** The language picked but not yet applied; the language sheet marks it as picked. */
        @JvmStatic
        var pendingLanguageId: Long? = null

        /** Opens the start screen, naming [source] as where it was opened from. */
        @JvmStatic
        fun createIntent(context: Context?, source: String?): Intent =
            Intent(context, ZomatoActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
