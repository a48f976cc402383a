package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy

/**
 * Hears the healthy flow's result for [target], which [kind] picks: 0 is a
 * [MenuCustomizationFragment], whose taken choice opens the flow's next page [nextPage].
 */
class HealthyPageObserver(private val target: Any, private val nextPage: NextPageDataHealthy?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as MenuCustomizationFragment
                if (value == true && nextPage != null) {
                    fragment.shouldOpenNextPage = true
                    MenuFragmentObserver<NextPageDataHealthy?, MenuCustomizationFragment>(fragment, 2).onChanged(nextPage)
                }
            }
        }
    }
}
