package com.zomato.commons.network.retrofit

import retrofit2.Callback

/** A Retrofit call's handler: the call's failure (with its throwable) goes to [failureCallback]. */
class RetrofitCallHandler(@JvmField val failureCallback: Callback<Any>)
