/*
 * Answers several unrelated callback interfaces for a single host object. Each callback casts the
 * host to a different type, so a given instance can serve only the callbacks that match its host's
 * actual class.
 */
package androidx.camera.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.zdatakit.interfaces.CallListener

class MultiTaskListener(
    val host: Any
) : w.b_2, SwipeRefreshLayout.OnRefreshListener, CallListener, Deferred.DeferredHandler<Any> {
    /**
     * The provider's value receives the host as its argument.
     */
    override fun handle(provider: Provider<Any>) {
        (provider.get() as com.google.firebase.remoteconfig.interop.a_2)
            .a(host as com.google.firebase.crashlytics.internal.d_2)
        com.google.firebase.crashlytics.internal.f_2.c.a(3)
    }

    override fun call() {
        val activity = host as HomeActivity
        // The activity is updated before its tabs are refreshed.
        ZUtilKT.updateActivity(activity)
        activity.refreshTabs()
    }

    /**
     * The refresh is skipped when the fragment has no interactor.
     */
    override fun onRefresh() {
        (host as ProPlanPageV2Fragment).interactor?.refresh()
    }
}
