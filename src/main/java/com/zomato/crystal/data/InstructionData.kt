package com.zomato.crystal.data

import java.io.Serializable

/** An instruction for the order (to the restaurant or the rider). */
class InstructionData(
    /** The instruction's text, as the user typed it. */
    @com.google.gson.annotations.SerializedName("instruction")
    var instruction: String? = null
) : Serializable
