package com.library.zomato.ordering.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/** The screen that opened the gold plan page: it gets the plan the user chose. */
interface GoldPlanCommunicator {
    fun onGoldPlanResult(result: GoldPlanResult)
}
