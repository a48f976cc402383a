package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A stepper option's chosen count, as sent back. */
class ZiaStepperRequestActionContent(@SerializedName("count") val count: Int) : Serializable
