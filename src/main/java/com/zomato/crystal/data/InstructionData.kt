package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An instruction for the order (to the restaurant or the rider). */
class InstructionData(
    /** The instruction's text, as the user typed it. */
    @SerializedName("instruction")
    var instruction: String? = null
) : Serializable
