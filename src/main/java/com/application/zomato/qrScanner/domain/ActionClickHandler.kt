package com.application.zomato.qrScanner.domain

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.SwitchFunction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.qrScanner.data.QrScannerRepository
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit

/**
 * The QR page's view model: sends a code to [repository]; its answers (SwitchFunction case 2) turn
 * into the action to run ([actionLiveData]), the failure to show ([failedLiveData]) or the loader
 * ([loadingState]), which a moment ([delayMillis]) after an answer is cleared ([resetRunnable]).
 */
class ActionClickHandler(private val repository: QrScannerRepository, curator: QrScannerPageCurator) : ViewModel() {

    val failedLiveData = MutableLiveData<ZQRResolvingFailedData>()
    val loadingState = MutableLiveData<Resource<*>?>()
    val handler = Handler(Looper.getMainLooper())
    val delayMillis = 500L
    val resetRunnable = Runnable { loadingState.value = null }

    /** Whether the code sent last was scanned (not typed); tracked with its answer. */
    var validationFlag = false

    /** True while the page shows no loader for a code being resolved. */
    var suppressLoading = false

    /** The view model that the answers' loader state goes to: this one. */
    val viewModel: ActionClickHandler get() = this

    private val answerMapper = SwitchFunction(this, 2)
    val actionLiveData: LiveData<ActionItemData?> =
        Transformations.map(repository.resolvedResponse()) { answerMapper.apply(it) as ActionItemData? }

    /** The last code field was filled with [lastInput]: the typed code is complete. */
    fun onCodeEntered(lastInput: String) {
        AtomicInit.providerHolder?.getTrackingProvider()?.trackEvent(lastInput, "code_entered")
    }

    /** Resolves [code]; [isScanned] tells a camera scan from a typed code. */
    fun submitCode(code: String, isScanned: Boolean) {
        validationFlag = isScanned
        lastCode = code
        repository.resolveCode(code, isScanned)
    }

    /** The code sent last (null before any). */
    private var lastCode: String? = null

    /** What handles the page's retry taps: this view model. */
    val clickHandler: ActionClickHandler get() = this

    /** The page's retry was tapped: the code sent last is resolved again (nothing before any was sent). */
    fun handleClick() {
        lastCode?.let { submitCode(it, validationFlag) }
    }
}
