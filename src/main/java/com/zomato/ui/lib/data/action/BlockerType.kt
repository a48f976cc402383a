package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName

/** What a blocker does. */
enum class BlockerType {
    @SerializedName("alert") ALERT,
    @SerializedName("app_rating") APP_RATING,
    @SerializedName("click_action") CLICK_ACTION,
    @SerializedName("tooltip") TOOLTIP,
    @SerializedName("notification_permission") NOTIFICATION_PERMISSION,
    /** A popup whose click action runs at once. */
    @SerializedName("popup") POPUP,
}
