package com.zomato.ui.lib.organisms.snippets.toggle

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The vote row's data: its [state] ("final" once voted), the left button before and after the
 * vote, and the right button shown in the final state.
 */
class ToggleVoteSnippetData(
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("left_initial_button")
    val leftInitialButton: ButtonData? = null,
    @SerializedName("left_final_button")
    val leftFinalButton: ButtonData? = null,
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : UniversalRvData, Serializable
