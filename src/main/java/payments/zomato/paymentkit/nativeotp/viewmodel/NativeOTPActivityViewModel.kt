/*
 * Holds a native OTP screen's state as LiveData and drives OTP submission and the resend
 * countdown. The init block subscribes to the repository's result LiveData, so its updates flow
 * into these fields for the screen to observe. validateOtp checks input length and, on an exact
 * match, calls submitOtp, which logs analytics and metrics and enqueues a complete-payment call
 * whose callback reports back through the repository. nativeOTPInitModel must be set before
 * submitOtp runs, or the lateinit read throws.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.commons.helpers.FormatHelper
import com.zomato.crystal.view.CrystalObserverAdapter
import com.zomato.gamification.trivia.generic.TriviaObserverAdapter
import com.zomato.library.mediakit.reviews.writereview.ReviewObserverAdapter
import org.json.JSONObject
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentCallback
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPUiState
import payments.zomato.paymentkit.nativeotp.utils.RepositoryResult
import payments.zomato.paymentkit.tracking.PaymentAnalytics

@SuppressLint("NullSafeMutableLiveData")
class NativeOTPActivityViewModel : ViewModel() {
    var resendTimer: CountDownTimer? = null
    /**
     * Full countdowns left; onFinish decrements it, and once it is 0 the next timer's first tick
     * shows resend and stops.
     */
    var resendCountLeft = 5
    /**
     * Countdown length, read only when the timer is first built.
     */
    var resendIntervalSeconds = 30
    /**
     * Expected OTP length; null makes validateOtp accept 4 to 10 characters without submitting.
     */
    var otpLength: Int? = null
    lateinit var nativeOTPInitModel: NativeOTPInitModel
    val repository = NativeOTPRepository()

    var resendDelay = 0

    /** How many times the OTP was sent again (sent with the next resend). */
    var retryCount = 0

    val isOtpValid = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val isRetryEnabled = MutableLiveData<Boolean>()

    val uiState = MutableLiveData<NativeOTPUiState?>()
    val messageLiveData = MutableLiveData<String?>()
    val isResendEnabled = MutableLiveData<Boolean>()
    val isResendVisible = MutableLiveData<Boolean>()
    val isBusy = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String?>()
    val timerText = MutableLiveData<String?>()

    val statusLiveData = MutableLiveData<NativeOTPStatusObj?>()

    /**
     * observeForever has no lifecycle owner, so these observers fire for every repository update
     * whatever the screen's state.
     */
    init {

        repository.completePaymentResult.observeForever(ReviewObserverAdapter(CompletePaymentObserver(this), 6))

        repository.resendResult.observeForever(CrystalObserverAdapter(ResendObserver(this), 9))

        // Loading ends on any response; the error, delay, countdown and retry state change only
        // when both message and resendDelay are present.
        repository.otpResponse.observeForever { result: RepositoryResult? ->
            isLoading.value = false
            if (result != null) {
                if (result.message != null && result.resendDelay != null) {
                    errorMessage.value = result.message
                    resendDelay = result.resendDelay!!
                    startResendTimer()
                    isRetryEnabled.value = true
                }
            }
        }


        repository.initResult.observeForever(TriviaObserverAdapter(InitObserver(this), 7))

    }

    fun submitOtp(otp: String) {
        isSubmitting.value = true
        isOtpValid.value = false
        // The OTP is sent as a JSON body, e.g. {"otp":"123456"}.
        val otpJson = JSONObject().apply {
            put("otp", otp)
        }
        // A missing track id is sent as an empty string.
        val trackId = nativeOTPInitModel.trackId ?: ""
        val payload = otpJson.toString()
        val jumboId = nativeOTPInitModel.jumboId
        val ifsc = nativeOTPInitModel.ifsc
        val orderId = nativeOTPInitModel.orderId
        val b2BOrderId = nativeOTPInitModel.b2BOrderId
        val amount = nativeOTPInitModel.amount
        val payableAmount = nativeOTPInitModel.payableAmount

        PaymentAnalytics.trackEventWithAllParams(
            "CompletePaymentCallStarted",
            null,
            payableAmount?.let { FormatHelper.formatBoolean(it) },
            trackId,
            jumboId
        )

        repository.logTransactionMetrics(
            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
            trackId,
            jumboId,
            ifsc,
            orderId,
            b2BOrderId,
            amount,
            null
        )

        // If paymentMethodsApi is null, no request is made and isSubmitting stays true.
        GlobalConfig.paymentMethodsApi?.completePayment(
            "native_otp",
            trackId,
            payload
        )?.enqueue(
            CompletePaymentCallback(
                jumboId,
                payableAmount,
                trackId,
                repository,
                ifsc,
                orderId,
                b2BOrderId,
                amount
            )
        )
    }

    fun validateOtp(otp: String) {
        // With otpLength 6, "12345" marks invalid; "123456" marks valid and submits, and submitOtp
        // then sets isOtpValid back to false.
        otpLength?.let { length ->
            isOtpValid.value = otp.length == length
            if (otp.length == length) {
                submitOtp(otp)
            }
        } ?: run {

            isOtpValid.value = otp.length in 4..10
        }
    }

    fun startResendTimer() {

        // cancel returns Unit, so run executes only when no timer exists: the first call builds
        // it, and later calls cancel and restart that same timer with its original length.
        resendTimer?.cancel()
            ?: run {
                resendTimer = object : CountDownTimer(resendIntervalSeconds * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // At 0 the timer text is cleared, resend is shown and the countdown stops,
                        // so onFinish does not run and the count stays at 0.
                        if (resendCountLeft == 0) {
                            isResendVisible.postValue(true)
                            timerText.postValue("")
                            resendTimer?.cancel()
                        } else {
                            // Whole seconds left, e.g. 25400 ms gives "00:25".
                            val seconds = millisUntilFinished / 1000
                            timerText.postValue("00:${String.format("%02d", seconds)}")
                            isResendEnabled.postValue(true)
                            isResendVisible.postValue(false)
                        }
                    }

                    // A completed countdown enables and shows resend and uses up one of
                    // resendCountLeft.
                    override fun onFinish() {
                        isResendEnabled.postValue(true)
                        isResendVisible.postValue(true)
                        resendCountLeft--
                    }
                }
            }

        resendTimer?.start()
    }
}
