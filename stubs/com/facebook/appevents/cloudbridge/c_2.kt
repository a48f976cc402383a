// Stands for the Facebook SDK's Conversions API sender (com.facebook.appevents.cloudbridge, its
// shortened class c_2): a(request) sends a built request on the SDK's worker.
package com.facebook.appevents.cloudbridge

import com.facebook.GraphRequest

object c_2 {
    @JvmStatic
    fun a(request: GraphRequest) = request.c()
}
