/*
 * Runs u2 built with a ZUnlockButton and 15 directly, then lets one second of looper time pass. It
 * then checks the finished unlocked state: handle gone, loader visible, background narrowed to
 * 80dp and the interaction told.
 */
package androidx.camera.camera2.internal

import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.ZUnlockButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class U2Test {

    @Test
    fun unlockingShowsTheLoaderAndShrinksTheBackgroundTo80dp() {
        val button = ZUnlockButton(RuntimeEnvironment.getApplication())
        var unlocked = false
        // The flag is the test's only view of the callback; it flips only if onUnlocked fires.
        button.interaction = object : ZUnlockButton.Interaction {
            override fun onUnlocked() { unlocked = true }
        }

        u2(button, 15).run()
        // idleFor advances the main looper clock by 1000 ms, so delayed work started by run()
        // completes before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        assertEquals(View.GONE, button.binding.slideHandle.visibility)
        assertEquals(View.VISIBLE, button.binding.loaderContainer.visibility)
        // The width is compared in pixels, so dpToPx(80) converts with the test display's density.
        assertEquals(AtomicViewUtils.dpToPx(80), button.binding.backgroundView.layoutParams.width)
        assertTrue(unlocked)
    }
}
