/*
 * Checks that OrderPromoViewHolder.scheduleNextImage steps its image container through two images
 * and back to the first. Each idleFor of IMAGE_SWITCH_DELAY on the main looper advances one
 * switch.
 */
package androidx.camera.core.impl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15ImageContainerData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaggedRunnableTest {

    @Test
    fun thePromoRowCyclesThroughItsImagesAndWrapsAround() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two images give positions 0 and 1, so the second switch has to wrap back to 0.
        val container = V2ImageTextSnippetDataType15ImageContainerData(listOf(ImageData("https://a/1.png"), ImageData("https://a/2.png")))
        val holder = OrderPromoViewHolder(View(activity), null).apply {
            promoData = OrderPromoViewHolder.PromoData(V2ImageTextSnippetDataType15(imageContainer = container))
            imageView = ImageView(activity)
        }
        // setContentView attaches the holder's itemView to the activity window before scheduling
        // starts.
        activity.setContentView(holder.itemView)

        holder.scheduleNextImage()
        // Traced: position 0 becomes 1 after the first delay, then 1 becomes 0 after the second,
        // with animationPlayedCurrentCount at 2 afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OrderPromoViewHolder.IMAGE_SWITCH_DELAY))
        assertEquals(1, container.animationCurrentImagePosition)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OrderPromoViewHolder.IMAGE_SWITCH_DELAY))
        assertEquals(0, container.animationCurrentImagePosition)
        assertEquals(2, container.animationPlayedCurrentCount)
    }
}
