package com.application.zomato.zfe

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The meal plan's info row under the plan; a tap shows [info]. */
class MealPlanInfoBottomViewData(
    @SerializedName("info")
    val info: ZFEOnboardingViewModel.MealPlanInfoData? = null
) : Serializable
