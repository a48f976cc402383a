package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zcommons.utils.BaseUrlProvider
import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CopyOnWriteArrayList

/** The app's one upload manager: the user's uploads and removals report their end to its callbacks. */
class UploadManager private constructor() {
    private val callbacks = CopyOnWriteArrayList<UploadManagerCallback>()

    fun addCallback(callback: UploadManagerCallback) {
        callbacks.addIfAbsent(callback)
    }

    /** Tells every callback how the [requestType] call ended. */
    fun onFinish(requestType: Int, success: Boolean, message: String?) {
        callbacks.forEach { it.onFinish(requestType, success, message) }
    }

    /**
     * Sends the review of entity [id] (of [entityType]): its [rating] and [reviewText], and for each
     * mode id of [photosByMode] the ids of its photos; the end goes to the callbacks as [WRITE_REVIEW].
     */
    fun uploadReview(id: String?, rating: Int, reviewText: String?, entityType: Int, photosByMode: Map<Int, ArrayList<Photo>?>) {
        val params = HashMap<String, String>()
        params["entity_id"] = id.orEmpty()
        params["entity_type"] = entityType.toString()
        params["rating"] = rating.toString()
        params["review_text"] = reviewText.orEmpty()
        photosByMode.forEach { (mode, photos) ->
            params["mode_id"] = mode.toString()
            photos?.let { list -> params["photo_ids"] = list.joinToString(",") { it.id } }
        }
        userApi.addReview(BaseUrlProvider.getBaseUrl(null) + "gw/reviews/add", params, NetworkUtils.getDefaultParams())
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
                    onFinish(WRITE_REVIEW, response.isSuccessful, null)

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) = onFinish(WRITE_REVIEW, false, t.message)
            })
    }

    companion object {
        const val REMOVE_PROFILE_PIC = 1
        const val UPDATE_USER_INFO = 2
        const val WRITE_REVIEW = 3

        /** The user's account calls. */
        @JvmStatic
        val userApi: UserApi by lazy { RetrofitHelper.createService(UserApi::class.java) }

        @Volatile
        private var instance: UploadManager? = null

        @JvmStatic
        fun getInstance(): UploadManager = instance ?: synchronized(this) {
            instance ?: UploadManager().also { instance = it }
        }
    }
}
