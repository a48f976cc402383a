/*
 * Fetches the subscription page with Retrofit, suspending until the parsed response arrives.
 */
package com.application.zomato.subscription.repo

import retrofit2.http.GET

/** The server's subscription page. */
interface SubscriptionService {
    @GET("getSubscriptionPage")
    suspend fun getSubscriptionPage(): SubscriptionPageResponse
}
