package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A timeline progress stepper's data: how many steps it has and how many of them are done. */
data class ZTimelineProgressStepperData(
    @SerializedName("total_steps")
    val totalSteps: Int? = null,
    @SerializedName("completed_steps")
    val completedSteps: Int? = null
) : Serializable
