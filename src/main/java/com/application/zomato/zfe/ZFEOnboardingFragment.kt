package com.application.zomato.zfe

import android.R
import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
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

    /** The page's rows (its button row among them). */
    var adapter: UniversalAdapter? = null

    val viewModel: ZFEOnboardingViewModel? by lazy { ViewModelProvider(this)[ZFEOnboardingViewModel::class.java] }

    /** Shows the meal plan's info ([data]'s title and text) in a dialog over the page. */
    fun showMealPlanInfo(data: ZFEOnboardingViewModel.MealPlanInfoData) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(data.title?.text)
            .setMessage(data.subtitle?.text)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** A tap on the meal plan's info row: shows its info. */
    fun onMealPlanInfoClicked(data: MealPlanInfoBottomViewData) {
        data.info?.let { showMealPlanInfo(it) }
    }

    fun hideLoader() {
        loaderView?.visibility = View.GONE
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val ZFEObserverType0: Int = 0
    }
}
