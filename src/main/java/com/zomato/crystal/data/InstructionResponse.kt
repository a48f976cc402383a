package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The instruction screen's result: the actions to run once the instructions were saved. */
class InstructionResponse(
    @SerializedName("success_action_list")
    val successActionList: List<ActionItemData>? = null
) : Serializable
