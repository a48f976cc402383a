/*
 * Retrofit suspend calls to the chat server, with paths resolved against the Retrofit instance's
 * base URL. The GET calls pass their ids as query parameters. The two callback POSTs send
 * conversation_id as a form field. submitCSAT sends a whole SubmitCSAT object as the request body.
 * fetchPayloadToken and getPubSubConfig each take an access token of the kind fetchAccessToken
 * returns.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.AccessTokenResponse
import com.zomato.chatsdk.chatcorekit.network.response.CallbackConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStatusResponse
import com.zomato.chatsdk.chatcorekit.network.response.PayloadTokenResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The chat server's calls made by the callback chat screen. */
interface ChatApiService {
    @GET("fetchAccessToken")
    suspend fun fetchAccessToken(): AccessTokenResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null token sends the request
     * without access_token.
     */
    @GET("fetchPayloadToken")
    suspend fun fetchPayloadToken(@Query("access_token") accessToken: String?): PayloadTokenResponse

    @GET("user/pubsubconfig")
    suspend fun getPubSubConfig(@Query("access_token") accessToken: String?): PubSubConfigResponse

    @GET("getCallbackConversation")
    suspend fun getCallbackConversation(@Query("conversation_id") conversationId: String?): CallbackConversationResponse

    @FormUrlEncoded
    @POST("user/users/callback/closeRequest")
    suspend fun closeRequest(@Field("conversation_id") conversationId: String?): ChatStatusResponse

    @FormUrlEncoded
    @POST("user/users/callback/requestCallAgain")
    suspend fun requestCallAgain(@Field("conversation_id") conversationId: String?): ChatStatusResponse

    /**
     * The body is not nullable, so a SubmitCSAT must always be passed.
     */
    @POST("user/users/submitCSAT")
    suspend fun submitCSAT(@Body body: SubmitCSAT): ChatStatusResponse
}
