/*
 * Reports how a user-details save ended to the upload manager under UPDATE_USER_INFO. An HTTP
 * answer passes its success flag and status message, and a transport failure passes false with the
 * throwable's message.
 */
package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hears how saving the user's details (name, birthday …) ended and tells [uploadManager]'s callbacks. */
class UserInfoCallback(
    val uploadManager: UploadManager,
    val name: String,
    val birthday: String,
    val anniversary: String,
    val gender: String,
    val phone: String,
    val email: String
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // isSuccessful is true only for 2xx codes, so a 4xx or 5xx answer also reports failure,
        // together with its HTTP status message.
        uploadManager.onFinish(UploadManager.UPDATE_USER_INFO, response.isSuccessful, response.message())
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Network and conversion errors end here. A null t.message is passed on as is.
        uploadManager.onFinish(UploadManager.UPDATE_USER_INFO, false, t.message)
    }
}
