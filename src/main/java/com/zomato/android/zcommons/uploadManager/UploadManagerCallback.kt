package com.zomato.android.zcommons.uploadManager

/** Hears how the upload manager's server calls end. */
interface UploadManagerCallback {
    /** [requestType] names the call; [success] says whether the server took it; [message] is its answer's message. */
    fun onFinish(requestType: Int, success: Boolean, message: String?)
}
