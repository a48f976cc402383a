package com.application.zomato.qrScanner.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Resolves QR codes through [api], sending each code with the page's [params] (the deep link's
 * query); posts loading, then the answer (an answer whose status is not "success" is an error
 * with its message) or the failure.
 */
class QrScannerRepository(val params: HashMap<String, String>, private val api: QrScannerApi) {
    private val resolved = MutableLiveData<Resource<QrResolvedData>>()
    private val scope = CoroutineScope(Dispatchers.Main)

    fun resolvedResponse(): LiveData<Resource<QrResolvedData>> = resolved

    /** [isScanned] tells a camera scan from a code typed by hand. */
    fun resolveCode(code: String, isScanned: Boolean) {
        resolved.value = Resource.loading()
        scope.launch {
            resolved.value = runCatching { api.resolveQrCode(params + mapOf("qr_code" to code, "is_scanned" to isScanned.toString())) }
                .fold(
                    { if (it.status == "success") Resource.success(it) else Resource.error(it.message, it) },
                    { Resource.error(it.message) }
                )
        }
    }
}
