package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.library.locations.address.v2.rv.ResultObserver
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPUiState
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.tracking.PaymentAnalytics
import payments.zomato.paymentkit.ui.dialogs.CustomDialog

/**
 * The native OTP screen: the bank's OTP is typed here and submitted to complete a card payment.
 * The caller reads "track_id", "payment_status" (0 paid) and "message" from the result.
 */
class NativeOTPActivity : AppCompatActivity() {
    var viewModel: NativeOTPActivityViewModel? = null
    var otpInputField: TextInputLayout? = null
    var otpField: EditText? = null
    var otpLength: Int? = null
    /** The button that sends the OTP, and the cover shown over it while it is off. */
    var verifyButton: ZButton? = null
    var disabledStateView: View? = null
    /** The progress shown while the OTP is sent. */
    var progressView: View? = null
    private var initModel = NativeOTPInitModel()
    /** The extras the screen was opened with ("track_id", "is_no_cvv_flow" …). */
    val extrasBundle: Bundle?
        get() = intent?.extras
    /** The error message line, and the part of the page that holds it (shown with the error). */
    lateinit var nativeOTPErrorText: TextView
    lateinit var nativeOTPErrorContainer: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_otp)
        initModel = intent.getSerializableExtra(EXTRA_INIT_MODEL) as? NativeOTPInitModel
            ?: NativeOTPInitModel(trackId = intent.getStringExtra(EXTRA_TRACK_ID))
        otpLength = initModel.otpLength
        val vm = ViewModelProvider(this).get(NativeOTPActivityViewModel::class.java)
        vm.nativeOTPInitModel = initModel
        vm.otpLength = otpLength
        viewModel = vm

        otpInputField = findViewById(R.id.native_otp_input_layout)
        otpField = findViewById(R.id.native_otp_field)
        // With a known OTP length the OTP submits itself once complete; otherwise it is checked
        // on every edit and sent with the button.
        otpField?.addTextChangedListener(if (otpLength != null) OtpSubmitWatcher(this) else NativeOTPTextWatcher(this))
        val submit = requireViewById<Button>(R.id.native_otp_submit)
        submit.isEnabled = false
        submit.setOnClickListener { otpField?.text?.let { vm.submitOtp(it.toString()) } }
        val progress = requireViewById<ProgressBar>(R.id.native_otp_progress)
        progressView = progress
        val errorText = requireViewById<TextView>(R.id.native_otp_error)
        nativeOTPErrorText = errorText
        nativeOTPErrorContainer = errorText
        val timerText = requireViewById<TextView>(R.id.native_otp_timer)
        // "Resend OTP" shows once the countdown allows it; a tap sends the OTP again (SwitchingClickListener, case 26).
        val resend = requireViewById<TextView>(R.id.native_otp_resend)
        resend.setOnClickListener(SwitchingClickListener(this, 26))

        vm.isOtpValid.observe(this) { submit.isEnabled = it == true }
        vm.isSubmitting.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.errorMessage.observe(this) { showError(errorText, it) }
        vm.timerText.observe(this) { timerText.text = it }
        vm.isResendVisible.observe(this) { resend.visibility = if (it == true) View.VISIBLE else View.GONE }
        // The set-up answer's message shows in the page's title (ResultObserver, case 8).
        vm.messageLiveData.observe(this, ResultObserver(this, 8))
        // A completed payment's track id is reported as paid and the screen closes (ActivityObserver case 0).
        vm.uiState.map { (it as? NativeOTPUiState.Completed)?.trackId }.observe(this, ActivityObserver(this, 0))
        vm.statusLiveData.observe(this) { status ->
            trackEvent("SDKNativeOtpFailure")
            when (status) {
                is NativeOTPStatusObj.DisplayError -> {
                    showError(errorText, status.errorMessage)
                    setResult(Activity.RESULT_OK, resultIntent(initModel.trackId, 1, status.errorMessage))
                    // The message stays on screen for two seconds before the screen closes.
                    Handler(Looper.getMainLooper()).postDelayed({ finish() }, 2000L)
                }
                is NativeOTPStatusObj.NoDisplayError -> finishWith(Activity.RESULT_OK, initModel.trackId, status.paymentStatusCode, null)
                is NativeOTPStatusObj.UnknownStatus -> finishWith(Activity.RESULT_OK, initModel.trackId, status.paymentStatusCode, null)
                null -> Unit
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CustomDialog(this@NativeOTPActivity, getString(R.string.native_otp_cancel_title),
                    getString(R.string.native_otp_cancel_message), getString(R.string.native_otp_cancel_yes),
                    getString(R.string.native_otp_cancel_no), NativeOTPDialogListener(this@NativeOTPActivity, initModel.trackId)
                ).show()
            }
        })
        trackEvent("SDKNativeOtpPageLoaded")
    }

    /** Puts the focus on [field] and shows the keyboard for it (nothing without a field). */
    fun focusInput(field: EditText?) {
        field ?: return
        field.requestFocus()
        CommonsViewHelper.showKeyboard(field)
    }

    /** Submits [otp] through the view model. */
    fun submitOtp(otp: String) {
        viewModel?.submitOtp(otp)
    }

    fun trackEvent(eventName: String) {
        PaymentAnalytics.trackEventWithParam(eventName, initModel.trackId)
    }

    private fun showError(view: TextView, message: String?) {
        view.text = message
        view.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun finishWith(resultCode: Int, trackId: String?, paymentStatus: Int, message: String?) {
        CommonsViewHelper.hideKeyboard(this)
        setResult(resultCode, resultIntent(trackId, paymentStatus, message))
        finish()
    }

    private fun resultIntent(trackId: String?, paymentStatus: Int, message: String?) = Intent().putExtras(Bundle().apply {
        putString(EXTRA_TRACK_ID, trackId)
        putInt("payment_status", paymentStatus)
        message?.let { putString("message", it) }
    })

    companion object {
        const val EXTRA_INIT_MODEL = "native_otp_init_model"
        const val EXTRA_TRACK_ID = "track_id"

        /** Shows [text], the message of the page's set-up answer, as its title (null: the title stays). */
        @JvmStatic
        fun handleTextUpdate(activity: NativeOTPActivity, text: String?) {
            text ?: return
            activity.requireViewById<TextView>(R.id.native_otp_title).text = text
        }

        /** The user confirmed leaving: the payment is left unfinished and the caller told so. */
        @JvmStatic
        fun onDialogConfirmed(activity: NativeOTPActivity, trackId: String?, customDialog: CustomDialog) {
            customDialog.dismiss()
            activity.trackEvent("SDKNativeOtpCancelled")
            activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_TRACK_ID, trackId))
            activity.finish()
        }
    }
}
