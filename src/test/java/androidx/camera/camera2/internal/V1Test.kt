package androidx.camera.camera2.internal

import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class V1Test {

    @Test
    fun pullingTheLeaderboardLoadsItsEndpointAgainFromTheStart() {
        val page = LeaderBoardFragment()
        page.requestHelper.requestFromStartWithEndpoint("leaderboard/get", "{\"tab\":1}")
        // Nothing in the first commit creates v1; its refresh case is run as the page's pull-to-refresh listener.
        v1(page).onRefresh()
        assertEquals(RequestType.PULL_TO_REFRESH, page.requestHelper.request.value)
        assertEquals("leaderboard/get", page.requestHelper.endpoint)
        assertEquals("{\"tab\":1}", page.requestHelper.postParams)
    }
}
