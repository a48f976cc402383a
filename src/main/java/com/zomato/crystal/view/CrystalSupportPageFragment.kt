package com.zomato.crystal.view

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The order's support page, opened over the crystal screen as a child fragment under the tag
 * "CrystalSupportPageFragment". Its host is the parent fragment (or else the activity) when that
 * implements [CrystalSupportPageHost]; closing the page gives the host its status bar back.
 */
class CrystalSupportPageFragment : Fragment() {
    private var host: CrystalSupportPageHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = (parentFragment ?: context) as? CrystalSupportPageHost
    }

    override fun onDestroy() {
        host?.resetStatusBar()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Rebuilds the page's view, so its content is read again (after a scratch card or an order
     * change). Does nothing while the page is not added.
     */
    fun refreshPage(isFirstLoad: Boolean) {
        if (!isAdded || isStateSaved) return
        if (isFirstLoad) return
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    /** Whether the page shows that an action of it is running (its content dimmed and disabled). */
    var isLoaderShown = false
        private set

    fun showLoader(show: Boolean) {
        isLoaderShown = show
        view?.alpha = if (show) LOADING_ALPHA else 1f
        view?.isEnabled = !show
    }

    /**
     * Implemented by the screen that opens the support page.
     */
    interface CrystalSupportPageHost {
        fun getActivityReference(): WeakReference<Activity>

        fun isAppInstalled(packageName: String?): Boolean

        fun resetStatusBar()

        fun isSupportPageOpen(): Boolean
    }

    private companion object {
        const val LOADING_ALPHA = 0.5f
    }
}
