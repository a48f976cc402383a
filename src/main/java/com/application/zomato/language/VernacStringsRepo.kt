package com.application.zomato.language

import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

/** The app's strings in a language the user picked ("vernacular"), fetched from the server. */
class VernacStringsRepo(
    private val service: VernacStringsService = RetrofitHelper.createService(VernacStringsService::class.java)
) {
    interface VernacStringsService {
        @GET("vernac_strings")
        fun getStrings(@Query("lang") language: String): Call<VernacStringsResponse>
    }

    class VernacStringsResponse(@SerializedName("strings") val strings: Map<String, String>?)

    /** The strings fetched last (by key), and their language. */
    val strings: MutableMap<String, String> = HashMap()
    var locale: Locale? = null
        private set

    /** Fetches the strings of [locale]; unless [forceRefresh], a language already fetched is kept. */
    fun fetchStrings(locale: Locale, forceRefresh: Boolean) {
        if (!forceRefresh && locale == this.locale && strings.isNotEmpty()) return
        service.getStrings(locale.toLanguageTag()).enqueue(object : Callback<VernacStringsResponse> {
            override fun onResponse(call: Call<VernacStringsResponse>, response: Response<VernacStringsResponse>) {
                val fetched = response.body()?.strings ?: return
                strings.clear()
                strings.putAll(fetched)
                this@VernacStringsRepo.locale = locale
            }

            override fun onFailure(call: Call<VernacStringsResponse>, t: Throwable) = Unit
        })
    }
}
