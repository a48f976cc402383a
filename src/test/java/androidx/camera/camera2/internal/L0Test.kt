/*
 * Checks l0 case 5 on BrandReferralFragment. The content view gets the loose spacing as top
 * padding, and the header's laid-out height plus the macro spacing as bottom padding.
 */
package androidx.camera.camera2.internal

import android.view.View
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.zomato.commons.helpers.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class L0Test {

    @Test
    fun theReferralContentIsPaddedBelowTheLaidOutHeader() {
        val context = RuntimeEnvironment.getApplication()
        val page = BrandReferralFragment().apply {
            contentView = View(context)
            // layout gives the header a height of 120 with no measure pass, and that height feeds
            // the bottom padding check.
            headerView = View(context).apply { layout(0, 0, 100, 120) }
        }
        // The referral page's posted step (m0's case 2) posts l0's case 5 on the page's view.
        l0(page, 5).run()
        val content = page.contentView!!
        assertEquals(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose), content.paddingTop)
        // For the 120 px header, the expected bottom padding is 120 plus the macro spacing, read
        // from resources so the test follows the dimen's value.
        assertEquals(120 + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro), content.paddingBottom)
    }
}
