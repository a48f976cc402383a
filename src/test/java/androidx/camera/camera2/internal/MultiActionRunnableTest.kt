/*
 * Checks the locked asset tap on ScratchCardGameSnippet. MenuCartGoldClickHandler case 1 is
 * clicked with a lock container and an asset holding a click action. After 100 ms of main looper
 * time, this must lead to exactly one onAssetClicked call, carrying that same action and the lock
 * image view inside the container.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.helpers.MenuCartGoldClickHandler
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiActionRunnableTest {

    @Test
    fun lockedAssetTapIsReportedWithItsLockImageAfterTheScroll() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = ScratchCardGameSnippet(activity).also { activity.setContentView(it) }
        // The image carries the normalLockImage id inside the container, and the test expects this
        // very view back, not the container.
        val lockImage = View(activity).apply { id = R.id.normalLockImage }
        // Ref.ObjectRef is the box Kotlin uses for a captured var, here holding the FrameLayout
        // that wraps the lock image.
        val lock = Ref.ObjectRef<View>().apply { element = FrameLayout(activity).apply { addView(lockImage) } }
        val heard = mutableListOf<Pair<ActionItemData?, View?>>()
        snippet.interactionListener = object : ScratchCardGameSnippet.InteractionListener {
            override fun onAssetClicked(clickAction: ActionItemData?, view: View?) { heard.add(clickAction to view) }
        }
        val open = ActionItemData("open_scratch_card")

        // onClick gets a null view, and the listener is reached only after the looper is advanced
        // on the next line.
        MenuCartGoldClickHandler(snippet, 1, lock, AssetPosition(clickAction = open)).onClick(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // MultiActionRunnable, case 3

        // Exactly one call shows that the tap was reported once.
        assertEquals(1, heard.size)
        assertSame(open, heard[0].first)
        // Identity checks confirm that the listener got the asset's own action object and the lock
        // image itself.
        assertSame(lockImage, heard[0].second)
    }
}
