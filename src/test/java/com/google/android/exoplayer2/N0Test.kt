/*
 * Expects that onRefresh on n0, built with a ZomatoAwardsFragment and 1, posts a refresh request
 * to the fragment's AwardsViewModel and drops its stored page data.
 */
package com.google.android.exoplayer2

import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.viewModel.AwardsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class N0Test {

    @Test
    fun aPullToRefreshOfTheAwardsPageLoadsItAgainFromItsFirstSection() {
        // Page data for section s2 is set first so its removal can be seen.
        val viewModel = AwardsViewModel().apply { setPageData(AwardsViewModel.PageData("s2")) }
        val fragment = ZomatoAwardsFragment().also { it.viewModel = viewModel }

        n0(fragment, 1).onRefresh()

        assertEquals(ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH, viewModel.loadRequests.value)
        assertNull(viewModel.getPageData())
    }
}
