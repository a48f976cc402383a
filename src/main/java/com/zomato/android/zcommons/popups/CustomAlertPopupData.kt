package com.zomato.android.zcommons.popups

import java.io.Serializable

/** A custom alert popup that the server sends. */
class CustomAlertPopupData : Serializable
