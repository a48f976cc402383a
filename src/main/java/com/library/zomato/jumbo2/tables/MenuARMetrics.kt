package com.library.zomato.jumbo2.tables

/** The analytics events of the menu's AR (smart) view. */
class MenuARMetrics {
    enum class EventName {
        EVENT_DEEPLINK_OPEN,
        EVENT_AR_BACK_BUTTON_PRESS,
        EVENT_SHARE
    }
}
