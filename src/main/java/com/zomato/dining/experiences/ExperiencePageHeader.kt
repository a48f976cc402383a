/*
 * A Gson model of the experience page header. Each of its four optional parts is read from its
 * snake_case JSON key and stays null when that key is absent; tracking data comes from
 * BaseTrackingData.
 */
package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ExperiencePageHeader(
    @Expose @SerializedName("navigation_actions") val navigationActions: NavigationActions? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("config") val headerConfig :ExperiencePageHeaderConfig? = null,
    @Expose @SerializedName("right_block") val rightBlock: RightBlockContainerData? = null
) : BaseTrackingData()
