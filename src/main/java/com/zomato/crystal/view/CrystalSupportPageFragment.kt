package com.zomato.crystal.view

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.utils.StatusBarUtils
import com.zomato.crystal.viewmodel.CrystalInteractionViewModel
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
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

    /** The order-tracking view model whose actions the page's rows run (set by the page's host). */
    var viewModel: CrystalInteractionViewModel? = null

    /** Loads the page again; [showLoader]: dimmed until it has. */
    fun reloadPage(showLoader: Boolean) {
        showLoader(showLoader)
        view?.post {
            refreshPage(false)
            showLoader(false)
        }
    }

    /** Whether the page shows that an action of it is running (its content dimmed and disabled). */
    var isLoaderShown = false
        private set

    fun showLoader(show: Boolean) {
        isLoaderShown = show
        view?.alpha = if (show) LOADING_ALPHA else 1f
        view?.isEnabled = !show
    }

    /** The page's list, its toolbar's background and the title that shows once collapsed. */
    var adapter: UniversalAdapter? = null
    var toolbarBackgroundView: View? = null
    var collapsedTitleView: View? = null

    /** The count shown on the page's toolbar (e.g. of unread messages), spaced from its sides. */
    var countView: View? = null

    /** The toolbar's colour when the app bar is collapsed, and when it is expanded. */
    var collapsedToolbarColor: Int = Color.WHITE
    var expandedToolbarColor: Int? = Color.TRANSPARENT
    val argbEvaluatorLazy: Lazy<ArgbEvaluator> = lazy { ArgbEvaluator() }

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    /** How the status bar looks over the toolbar: dark icons on the light collapsed toolbar. */
    enum class ToolbarTheme { LIGHT, DARK }

    val collapsedToolbarTheme = ToolbarTheme.LIGHT
    val expandedToolbarTheme = ToolbarTheme.DARK

    fun applyToolbarTheme(theme: ToolbarTheme) {
        val activity = activity ?: return
        when (theme) {
            ToolbarTheme.LIGHT -> StatusBarUtils.applyCollapsedStatusBar(activity)
            ToolbarTheme.DARK -> StatusBarUtils.applyExpandedStatusBar(activity)
        }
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

    companion object {
        const val LOADING_ALPHA = 0.5f
    }
}
