package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An action that starts the home's delight flow: its [button]. */
class StartDelightFlowActionData(@SerializedName("button") val button: ButtonData? = null) : Serializable
