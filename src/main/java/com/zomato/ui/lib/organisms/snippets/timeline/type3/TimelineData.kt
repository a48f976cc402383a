package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A timeline of timeline snippet 3, handed on when its instruction is edited; its [rightButton]. */
class TimelineData(@SerializedName("right_button") val rightButton: ButtonData? = null) : Serializable
