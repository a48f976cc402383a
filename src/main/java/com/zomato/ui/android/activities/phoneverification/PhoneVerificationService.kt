package com.zomato.ui.android.activities.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's phone verification calls (through [com.library.zomato.commonskit.RetrofitHelper]). */
interface PhoneVerificationService {
    /** Asks for the one-time password of [phone] (of [countryId]) by a phone call. */
    @FormUrlEncoded
    @POST("verifyPhoneByCall")
    fun verifyPhoneByCall(@Field("phone") phone: String, @Field("country_id") countryId: String): Call<VerifyPhoneResponse>
}
