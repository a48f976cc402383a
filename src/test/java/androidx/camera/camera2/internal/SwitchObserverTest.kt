/*
 * Checks SwitchObserver case 16 on the TV show page. A true value shows and enables the play
 * button, and a false value hides it.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.AppLauncher
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchObserverTest {

    @Test
    fun theTvShowPageShowsItsPlayButtonWhileThereIsSomethingToPlayThroughCase16() {
        val page = AppLauncher.startScreen(TvShowDetailActivity::class.java.name) as TvShowDetailActivity
        // Disabled first, so the later isEnabled check shows the observer turned it on.
        page.playButton.isEnabled = false
        val canPlay = MutableLiveData<Boolean>()
        // With the started page as lifecycle owner, each value set on the main thread reaches the
        // observer before setValue returns.
        canPlay.observe(page, SwitchObserver(page, 16))

        canPlay.value = true
        assertEquals(View.VISIBLE, page.playButton.visibility)
        assertTrue(page.playButton.isEnabled)

        // Only visibility is checked for false, going from VISIBLE to GONE.
        canPlay.value = false
        assertEquals(View.GONE, page.playButton.visibility)
    }
}
