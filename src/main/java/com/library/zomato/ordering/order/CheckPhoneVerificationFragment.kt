package com.library.zomato.ordering.order

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationCallback
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.atomiclib.atom.ZTextView
import retrofit2.Call

/**
 * The OTP screen: it names the phone the code went to ("verfication_phone", of the country
 * "verification_country_id") and takes the code; its progress container shows while the code is
 * checked.
 */
class CheckPhoneVerificationFragment : Fragment() {
    /** The phone being verified, its country ("country_id") and how the code is sent ("verification_type": "sms", "call"). */
    val phoneNumber: String
        get() = arguments?.getString("verfication_phone").orEmpty()
    val countryCode: String
        get() = arguments?.getString("country_id").orEmpty()
    val verificationType: String?
        get() = arguments?.getString("verification_type")

    /** The page's activity. */
    val hostActivity: FragmentActivity?
        get() = activity

    /** Runs the wait before a new call may be asked. */
    val handler = Handler(Looper.getMainLooper())

    /** The verification service, the call in flight and its callback, and when the last call was asked (ms). */
    var phoneService: PhoneVerificationService? = null
    var call: Call<VerifyPhoneResponse>? = null
    var phoneCallback: PhoneVerificationCallback? = null
    var lastCallTime = 0L

    private var loader: View? = null
    private var timerText: ZTextView? = null

    /** Whether a verification step is running: its loader shows meanwhile. */
    var isLoading = false
        set(value) {
            field = value
            loader?.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Asks the service for a verification call to the phone (its answer goes to [phoneCallback]),
     * and counts down the seconds before another may be asked.
     */
    fun startTimer() {
        val service = phoneService
        val callback = phoneCallback
        if (service != null && callback != null) {
            call = service.verifyPhoneByCall(phoneNumber, countryCode).also { it.enqueue(callback) }
            lastCallTime = System.currentTimeMillis()
        }
        showTimeLeft()
    }

    private fun showTimeLeft() {
        val left = CALL_WAIT_MILLIS - (System.currentTimeMillis() - lastCallTime)
        timerText?.text = if (left > 0) ((left + 999) / 1000).toString() else null
        if (left > 0) handler.postDelayed({ showTimeLeft() }, 1000)
    }

    /** The screen's view (holding the progress container). */
    lateinit var layoutView: View

    /** The phone that the form came with already filled in (a verified one is not verified again unless [forceVerification]). */
    var prefilledNumber: String? = null
    var forceVerification = false

    /** The phone being verified and its country's id, as the screen was opened with them. */
    val verifiedPhone: String
        get() = arguments?.getString("verfication_phone").orEmpty()
    val verifiedCountryId: String
        get() = arguments?.getString("verification_country_id").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { text = arguments?.getString("verfication_phone") })
            addView(EditText(context).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                setText(arguments?.getString("verification_code"))
            })
            timerText = ZTextView(context).also { addView(it) }
            loader = ProgressBar(context).apply { visibility = if (isLoading) View.VISIBLE else View.GONE }.also { addView(it) }
        }
        val progress = FrameLayout(context).apply {
            id = R.id.progress_bar_container
            visibility = View.GONE
            addView(ProgressBar(context))
        }
        layoutView = FrameLayout(context).apply {
            addView(form)
            addView(progress)
        }
        return layoutView
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /** How long after a verification call another may be asked. */
        const val CALL_WAIT_MILLIS = 30_000L
    }
}
