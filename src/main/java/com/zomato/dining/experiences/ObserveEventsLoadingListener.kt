package com.zomato.dining.experiences

import android.view.View
import kotlin.jvm.internal.Lambda

class ObserveEventsLoadingListener(private val fragment: ExperiencePageFragment) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Boolean, Unit> {

    /**
     * Only the loading case shows the shimmer; the content layout is never hidden here, so earlier
     * content stays visible during a reload.
     */
    override fun invoke(isloading: Boolean) {
        if (isloading) {
            // while loading, show the shimmer layout and start the shimmer
            fragment.binding.shimmerLayout.visibility = View.VISIBLE
            fragment.binding.shimmerLayout.startShimmer()
        } else {
            // when loading is complete show the content layout and stop shimmer layout
            fragment.binding.contentLayout.visibility = View.VISIBLE
            // The shimmer is stopped before it is hidden, so it does not keep animating off
            // screen.
            fragment.binding.shimmerLayout.stopShimmer()
            fragment.binding.shimmerLayout.visibility = View.GONE
        }
    }
}
