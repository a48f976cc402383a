package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.CommonsApiService

/** The end point that recordings are uploaded to unless a screen names another. */
const val DEFAULT_UPLOAD_END_POINT = "upload_audio"

/**
 * The screen-scoped [AudioRecordingInterface]: recordings are kept in [cacheDir] (null when the
 * device has no cache folder) and uploaded through [apiService] to [uploadEndPoint].
 */
class AudioRecordingViewModel(
    val cacheDir: String?,
    val apiService: CommonsApiService,
    val uploadEndPoint: String,
) : ViewModel(), AudioRecordingInterface {

    /** Makes the view model with its cache folder, API service and upload end point. */
    class Factory(
        private val cacheDir: String?,
        private val apiService: CommonsApiService,
        private val uploadEndPoint: String = DEFAULT_UPLOAD_END_POINT,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(AudioRecordingViewModel::class.java)) {
                "Unknown view model ${modelClass.name}"
            }
            return modelClass.cast(AudioRecordingViewModel(cacheDir, apiService, uploadEndPoint))!!
        }
    }
}
