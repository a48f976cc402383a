/*
 * Drives a screenshot action through handleClickAction and checks each result: the callback
 * reports success, and the captured view is detached from its parent. A PNG is written under
 * images in filesDir, and an activity is started whose inner intent carries the message text. The
 * view is given 40 by 20 px so there is a non-empty area to capture.
 */
package androidx.camera.core

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.ACTION_TYPE_SCREENSHOT
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.File
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskRunnable2Test {

    @Test
    fun aScreenshotActionCapturesItsViewAndSharesThePicture() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val view = View(activity)
        parent.addView(view, 40, 20)
        // layout gives the view its 40 by 20 px bounds immediately, before any layout pass of the
        // window.
        view.layout(0, 0, 40, 20)
        val data = ScreenshotActionData().apply {
            // The view is held only weakly by the data; the local val keeps it reachable for the
            // test.
            this.view = WeakReference(view)
            shouldShare = true
            message = "My order"
        }
        var captured = false
        val callback = object : ActionCallback {
            override fun onSuccess(actionItemData: ActionItemData?) {
                captured = true
            }

            override fun onFailure(actionItemData: ActionItemData?) = Unit
        }

        // The call returns true for this action type. The later checks need idle(), so part of the
        // work is posted to the main looper.
        assertTrue(handleClickAction(activity, ActionItemData(ACTION_TYPE_SCREENSHOT, data), callback, null, null))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(captured)
        assertNull(view.parent)
        assertTrue(File(activity.filesDir, "images/share.png").exists())
        // The started intent wraps the share intent in EXTRA_INTENT, as Intent.createChooser does,
        // and the message arrives as EXTRA_TEXT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("My order", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
