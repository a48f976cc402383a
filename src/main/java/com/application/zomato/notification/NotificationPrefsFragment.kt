package com.application.zomato.notification

import android.view.View
import android.widget.TextView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The notification settings page; its [button] saves the choices. */
class NotificationPrefsFragment : BaseFragment() {
    lateinit var button: ZButton

    /** The page's title in its toolbar. */
    lateinit var toolbarTitle: TextView

    /** The progress shown in the button's place while the choices are saved. */
    lateinit var zprogressview: View

    /** The list of the notification choices. */
    var adapter: UniversalAdapter? = null

    /** The loading and error overlay over the page. */
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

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
