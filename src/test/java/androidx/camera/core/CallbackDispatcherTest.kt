/*
 * Calls onClick on a CallbackDispatcher built from a ChatInitHelper and 2. It expects the page to
 * start an activity whose data URI carries the source given to ChatInitHelper.
 */
package androidx.camera.core

import android.app.Activity
import com.library.zomato.chat.ChatInitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    @Test
    fun aChatButtonOpensTheSupportChat() {
        // create() is enough, since the page only serves as the Context to start from. shadowOf
        // records the started intent instead of launching it.
        val page = Robolectric.buildActivity(Activity::class.java).create().get()

        CallbackDispatcher(ChatInitHelper(page, "order_tracking"), 2).onClick(null)

        assertEquals("zomato://zchat?source=order_tracking", shadowOf(page).nextStartedActivity.dataString)
    }
}
