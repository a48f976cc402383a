package com.zomato.loginkit.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a sign-in call. */
class LoginDetails {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("display_message")
    private var displayMessage: String? = null

    @SerializedName("access_token")
    var accessToken: String? = null

    /** The signed-in user's id; 0 when the answer names no user. */
    @SerializedName("user_id")
    var userId: Int = 0

    /** Whether the app asks for the notification permission right after signing in. */
    @SerializedName("show_notification_permission_screen")
    private var shouldShowNotificationPermissionScreen: Boolean = false

    fun getShouldShowNotificationPermissionScreen(): Boolean = shouldShowNotificationPermissionScreen

    fun getMessage(): String? = message

    fun getDisplayMessage(): String? = displayMessage
}
