package com.application.zomato.red.thankyoupage.viewholders

/** The thank-you page's actions: its buttons' deep links open through the [pageView]. */
class GoldThankYouActionHandler(var pageView: PageView? = null) {
    interface PageView {
        fun openDeeplink(deeplink: String)
    }
}
