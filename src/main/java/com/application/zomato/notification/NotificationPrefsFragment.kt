package com.application.zomato.notification

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The notification settings page; its [button] saves the choices. */
class NotificationPrefsFragment : BaseFragment() {
    lateinit var button: ZButton

    /** The page's title in its toolbar. */
    lateinit var toolbarTitle: android.widget.TextView

    /** The progress shown in the button's place while the choices are saved. */
    lateinit var zprogressview: View

    /** The list of the notification choices. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    /** The loading and error overlay over the page. */
    var nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    /** The page's state; its retry makes the page again. */
    inner class PrefsViewModel {
        fun onRetryClicked() = onRefreshClicked()
    }

    var viewModel: PrefsViewModel? = PrefsViewModel()

    /** The error overlay's retry: the page is made again (its views and choices afresh). */
    fun onRefreshClicked() {
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }
}
