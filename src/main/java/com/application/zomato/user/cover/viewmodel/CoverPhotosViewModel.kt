package com.application.zomato.user.cover.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.application.zomato.user.cover.model.data.CoverPhotosService
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cover photos page's view model; [interaction] is the page, which runs what the user asks for.
 * It loads the cover photos ([coverPhotosLD]); the page shows them through [adapter], its content
 * while [showContentLD], and the loader or error over it ([overlayDataLD]).
 */
class CoverPhotosViewModel(val interaction: Interaction) : ViewModel() {
    /** What the page does for its view model: opens the picker for a new cover image. */
    interface Interaction {
        fun pickImage()
    }

    val overlayDataLD = MutableLiveData<NitroOverlayData>()
    val showContentLD = MutableLiveData<Boolean>()
    val adapter = UniversalAdapter()

    /** The cover photos as they load: loading, then the server's answer or an error. */
    val coverPhotosLD = MutableLiveData<Resource<CoverPhotosResponse?>>()

    /** Asks the server for the cover photos (again). */
    fun loadCoverPhotos() {
        coverPhotosLD.value = Resource.loading()
        viewModelScope.launch {
            val result: Resource<CoverPhotosResponse?> = try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitHelper.createService(CoverPhotosService::class.java, "Zomato").getCoverPhotos().execute()
                }
                if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message())
            } catch (e: Exception) {
                Resource.error(e.message)
            }
            coverPhotosLD.value = result
        }
    }
}
