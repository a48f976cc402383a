package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** Tracks the OTP sign-in pages: which button (and in which form) was tapped on which page. */
class OTPLoginMetrics {

    enum class PageType { PAGE_TYPE_PHONE_PAGE, PAGE_TYPE_OTP_PAGE }

    enum class ButtonFormat { BUTTON_FORMAT_BUTTON, BUTTON_FORMAT_TEXT }

    /** The OTP pages' events (the skip button was shown, …). */
    enum class EventName { EVENT_OTP_SKIP_IMPRESSION, EVENT_GO_BACK_TO_LOGIN_TAP }

    /** Whether the tapped button was enabled. */
    enum class ButtonState { BUTTON_STATE_ENABLED, BUTTON_STATE_DISABLED }

    fun trackButtonClick(pageType: PageType, buttonFormat: ButtonFormat) {
        val builder = TablesTracker.builder()
        builder.eventName = "OTPLoginButtonTapped"
        builder.primaryValue = pageType.name
        builder.secondaryValue = buttonFormat.name
        Jumbo.sendEvent(builder.build())
    }
}
