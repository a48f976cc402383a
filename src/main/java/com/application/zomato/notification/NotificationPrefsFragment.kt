package com.application.zomato.notification

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The notification settings page; its [button] saves the choices. */
class NotificationPrefsFragment : BaseFragment() {
    lateinit var button: View
}
