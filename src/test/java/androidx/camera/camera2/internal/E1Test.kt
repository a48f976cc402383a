/*
 * Starts the TV show detail page through AppLauncher and drives its repository's page data
 * LiveData directly to test the share button. While the data is loading, a click starts nothing.
 * Once a success carries header share data, a click starts an activity whose inner intent carries
 * the header's text as EXTRA_TEXT.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import com.application.zomato.AppLauncher
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.video.ShareData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class E1Test {

    @Test
    fun theShowPagesShareButtonSharesTheLoadedHeadersText() {
        val page = AppLauncher.startScreen(TvShowDetailActivity::class.java.name) as TvShowDetailActivity
        val pageData = page.viewModel!!.repository.pageDataLiveData

        // LiveData.setValue on the main thread delivers to active observers before it returns, so
        // each click below sees the state just set.
        pageData.value = Resource.loading()
        page.shareButton.performClick()
        // nextStartedActivity is null when no activity was started since the last read, which
        // shows that the click was ignored while loading.
        assertNull(shadowOf(page).nextStartedActivity)

        pageData.value = Resource.success(TvShowDetailPageData(TvShowDetailHeaderData(headerShareData = ShareData("Watch this show"))))
        page.shareButton.performClick()
        // The started intent carries the share intent in its EXTRA_INTENT extra, so the text is
        // read from that inner intent; the !! fails the test if it is missing.
        val shared = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Watch this show", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
