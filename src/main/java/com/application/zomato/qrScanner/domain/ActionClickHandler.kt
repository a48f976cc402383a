package com.application.zomato.qrScanner.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.qrScanner.data.QrScannerRepository
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit

/**
 * The QR page's view model: sends a code to [repository] and turns its answer into the action to
 * run ([actionLiveData]) or the failure to show ([failedLiveData]).
 */
class ActionClickHandler(private val repository: QrScannerRepository, private val curator: QrScannerPageCurator) : ViewModel() {

    val actionLiveData: LiveData<ActionItemData>
    val failedLiveData = MutableLiveData<ZQRResolvingFailedData>()

    init {
        actionLiveData = MediatorLiveData<ActionItemData>().apply {
            addSource(repository.resolvedResponse()) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> resource.data?.actionData?.let { value = it }
                        ?: failedLiveData.setValue(curator.curateFailure(null))
                    Resource.Status.ERROR -> failedLiveData.value = curator.curateFailure(resource.message)
                    Resource.Status.LOADING -> Unit
                }
            }
        }
    }

    /** The last code field was filled with [lastInput]: the typed code is complete. */
    fun onCodeEntered(lastInput: String) {
        AtomicInit.providerHolder?.getTrackingProvider()?.trackEvent(lastInput, "code_entered")
    }

    /** Resolves [code]; [isScanned] tells a camera scan from a typed code. */
    fun submitCode(code: String, isScanned: Boolean) = repository.resolveCode(code, isScanned)
}
