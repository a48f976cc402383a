package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Defines the header configuration for the experience page.
 * @property headerCollapsedState Represents the state of the header when it is collapsed.
 */
data class ExperiencePageHeaderConfig(
    @Expose @SerializedName("collapsed_state") val headerCollapsedState: HeaderCollapsedState? = null
) : BaseTrackingData()
