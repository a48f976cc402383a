package com.library.zomato.ordering.menucart.gold

/** The screen that opened the gold plan page: it gets the plan the user chose ([onGoldPlanResult]). */
interface GoldPlanCommunicator : GoldPlanResultListener
