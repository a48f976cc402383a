package com.application.zomato.notification

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment

/** The notification settings page; its [button] saves the choices. */
class NotificationPrefsFragment : BaseFragment() {
    lateinit var button: View

    /** The loading and error overlay over the page. */
    var nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null
}
