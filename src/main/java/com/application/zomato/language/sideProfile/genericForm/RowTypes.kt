package com.application.zomato.language.sideProfile.genericForm

import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The order summary's row type of a row: [YourOrderData.TYPE] for the "your order" row, else 0. */
fun UniversalRvData.getType(): Int = if (this is YourOrderData) YourOrderData.TYPE else 0
