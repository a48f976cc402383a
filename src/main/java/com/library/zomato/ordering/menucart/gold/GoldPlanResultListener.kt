package com.library.zomato.ordering.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/** A screen that hears which gold plan the user chose on a plan page it hosts. */
interface GoldPlanResultListener {
    fun onGoldPlanResult(result: GoldPlanResult)
}
