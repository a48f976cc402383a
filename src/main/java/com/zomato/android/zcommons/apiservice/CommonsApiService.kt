package com.zomato.android.zcommons.apiservice

/**
 * The commons kit's Retrofit API, made by
 * [com.zomato.commons.network.retrofit.RetrofitHelper.createService] and handed to the commons
 * view models that talk to the server.
 */
interface CommonsApiService
