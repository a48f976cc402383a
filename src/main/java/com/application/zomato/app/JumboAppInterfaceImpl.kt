package com.application.zomato.app

import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.helpers.BasePreferencesManager

/** What the app tells its analytics: the signed-in user (sign-in stores the user's id under "uid"). */
class JumboAppInterfaceImpl : Jumbo.AppInterface {
    override fun getUserId(): String? =
        BasePreferencesManager.getInt("uid", 0).takeIf { it != 0 }?.toString()

    override fun getAppVersion(): String? = Jumbo.config.appVersion
}
