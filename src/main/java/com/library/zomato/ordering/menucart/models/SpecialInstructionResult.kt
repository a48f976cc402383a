package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the special-instructions sheet hands back: the instruction the user wrote (null or empty for none). */
class SpecialInstructionResult(
    @SerializedName("added_instruction")
    private val addedInstruction: String?
) : Serializable {
    fun getAddedInstruction(): String? = addedInstruction
}
