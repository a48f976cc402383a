// Stands for DataVisor's token client (com.datavisor.vangogh.face.DVTokenClient): only its init callback,
// which gets the device token, or an error code (0 is success).
package com.datavisor.vangogh.face

class DVTokenClient {
    interface InitResultListener {
        fun onResult(token: String?, errorCode: Int)
    }
}
