package com.application.zomato.zfe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The Zomato for Enterprise onboarding page's view model: the meal plan's info that the page can show. */
class ZFEOnboardingViewModel : ViewModel() {

    /** What the meal plan's info sheet says, as the server sends it. */
    class MealPlanInfoData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("subtitle")
        val subtitle: TextData? = null
    ) : Serializable

    private val mealPlanInfoData = MutableLiveData<MealPlanInfoData?>()

    fun getMealPlanInfoData(): LiveData<MealPlanInfoData?> = mealPlanInfoData

    fun setMealPlanInfoData(data: MealPlanInfoData?) {
        mealPlanInfoData.value = data
    }
}
