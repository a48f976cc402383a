package com.zomato.android.zcommons.clickAction

/** The flow a click action is resolved in (the app's general resolver or order tracking's). */
typealias ActionFlowType = FLOW_TYPE
