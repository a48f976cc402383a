/*
 * Feeds InstructionResponseHandler a successful response, an error response and a network failure
 * on one Retrofit call, and records what it reports to its InstructionCallbackListener. The call
 * is never executed; it only fills the handler's call parameter.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionCallbackListener
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.crystal.data.InstructionCommonResponse
import java.io.IOException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class InstructionResponseHandlerTest {

    private interface InstructionApi {
        @POST("instructions")
        fun save(): Call<InstructionCommonResponse>
    }

    private class Outcomes : InstructionCallbackListener {
        val results = mutableListOf<String>()
        override fun onSuccess(response: InstructionCommonResponse) {
            results += "success"
        }

        override fun onFailure(response: InstructionCommonResponse?) {
            // The given response is recorded as part of the string, so a null response appears as
            // "failure:null".
            results += "failure:$response"
        }
    }

    @Test
    fun aBodyIsASuccessAndNoBodyOrNoAnswerAFailure() {
        val call = RetrofitHelper.createService(InstructionApi::class.java).save()
        val outcomes = Outcomes()
        val handler = InstructionResponseHandler(outcomes)

        handler.onResponse(call, Response.success(InstructionCommonResponse()))
        // A 500 error has no parsed body, so the handler reports it as a failure with null.
        handler.onResponse(call, Response.error(500, ResponseBody.create(null, "")))
        handler.onFailure(call, IOException("offline"))

        // The outcomes are listed in the order of the three calls above.
        assertEquals(listOf("success", "failure:null", "failure:null"), outcomes.results)
    }
}
