/*
 * Makes a blocking Retrofit call on the AsyncTask's background thread, then reports the result on
 * the main thread to the UploadManager singleton under REMOVE_PROFILE_PIC. The request carries no
 * parameters, so the server's JSON status and message decide the outcome.
 */
package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async

import android.os.AsyncTask
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import retrofit2.Call
import retrofit2.http.POST

/** Asks the server to remove the user's profile picture; the answer goes to the upload manager's callbacks. */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class RemoveProfilePicAsyncTask : AsyncTask<Void, Void, RemoveProfilePicAsyncTask.Response?>() {

    interface Service {
        @POST("removeProfilePic")
        fun removeProfilePic(): Call<Response>
    }

    class Response(
        @SerializedName("status") val status: String? = null,
        @SerializedName("message") val message: String? = null
    )

    /**
     * execute() blocks, and any thrown exception becomes null. body() is also null for a non-2xx
     * answer.
     */
    override fun doInBackground(vararg params: Void?): Response? = try {
        RetrofitHelper.createService(Service::class.java).removeProfilePic().execute().body()
    } catch (e: Exception) {
        null
    }

    override fun onPostExecute(result: Response?) {
        // Only a status of exactly "success" counts as success. A null result reports false with a
        // null message.
        UploadManager.getInstance().onFinish(UploadManager.REMOVE_PROFILE_PIC, result?.status == "success", result?.message)
    }
}
