package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET

/**
 * The video player page's view model: it loads the page's videos ([pageLD]); the page's overlay
 * ([overlayData], one object that each load state updates) shows while they load or when they failed.
 */
class VideoPlayerViewModel : ViewModel() {

    /** The video player page's API: its videos, as snippets. */
    interface VideoPlayerService {
        @GET("getVideoPlayerPage")
        fun getVideoPlayerPage(): Call<SnippetItemListResponse<SnippetResponseData>>
    }

    val overlayData = NitroOverlayData()

    /** The page's videos as they load: loading, then the server's answer or an error. */
    val pageLD = MutableLiveData<Resource<SnippetItemListResponse<SnippetResponseData>?>>()

    /** Asks the server for the page's videos (again). */
    fun loadPage() {
        pageLD.value = Resource.loading()
        viewModelScope.launch {
            val result: Resource<SnippetItemListResponse<SnippetResponseData>?> = try {
                val response = withContext(Dispatchers.IO) {
                    RetrofitHelper.createService(VideoPlayerService::class.java, "Zomato").getVideoPlayerPage().execute()
                }
                if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message())
            } catch (e: Exception) {
                Resource.error(e.message)
            }
            pageLD.value = result
        }
    }
}
