/*
 * Builds the QR scanner view model. Each create call makes a new API service and a repository
 * bound to params, then returns an ActionClickHandler with a fresh page curator, cast unchecked to
 * the requested type.
 */
package com.application.zomato.qrScanner.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.qrScanner.data.QrScannerApi
import com.application.zomato.qrScanner.data.QrScannerRepository
import com.application.zomato.qrScanner.domain.ActionClickHandler
import com.application.zomato.qrScanner.domain.QrScannerPageCurator
import com.library.zomato.commonskit.ApiServiceProvider

class QrScannerViewModelFactory(val params: HashMap<String, String>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val qrScannerApi: QrScannerApi = ApiServiceProvider.createService(
            QrScannerApi::class.java
        ) as QrScannerApi
        // The same params map is handed to every repository this factory creates.
        val repository: QrScannerRepository = QrScannerRepository(params, qrScannerApi)
        return ActionClickHandler(repository,
            QrScannerPageCurator()
        ) as T
    }
}
