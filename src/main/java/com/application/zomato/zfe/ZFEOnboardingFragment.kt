package com.application.zomato.zfe

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.lib.data.action.GenericRefreshData

/**
 * The onboarding page of Zomato for Enterprise: its [loaderView] shows while the page loads, and a
 * refresh the server asks for goes to the host ([interaction]).
 */
class ZFEOnboardingFragment : Fragment() {

    /** The host that reloads the page. */
    interface Interaction {
        /** Reloads the page with [data] (what to refresh and its post body). */
        fun refreshPage(data: GenericRefreshData?)
    }

    var interaction: Interaction? = null
    var loaderView: View? = null

    fun hideLoader() {
        loaderView?.visibility = View.GONE
    }
}
