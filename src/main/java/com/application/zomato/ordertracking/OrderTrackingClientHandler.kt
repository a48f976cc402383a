package com.application.zomato.ordertracking

import com.zomato.crystal.init.OrderTrackingSDK

/** The app's name for what order tracking asks of it (the handler OrderTrackingSDK hands out). */
typealias OrderTrackingClientHandler = OrderTrackingSDK.ClientHandler
