/*
 * Passes reply Bundles through TaskCallbackHandler as a Task continuation and checks the value or
 * error the continued Task ends with. Each reply is built from string pairs and wrapped in an
 * already completed Task. It is then continued with the handler, and the main looper is drained so
 * the continuation has run before the Task is read.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.o
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskCallbackHandlerTest {

    private fun reply(vararg pairs: Pair<String, String>): Task<Any?> {
        val bundle = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }
        // Tasks.forResult is already complete, and continueWith without an executor runs the
        // continuation on the main thread, so the idle() below is what actually runs the handler.
        val task = Tasks.forResult<Any?>(bundle).continueWith(TaskCallbackHandler(o()))
        shadowOf(Looper.getMainLooper()).idle()
        return task
    }

    @Test
    fun aTokenRequestsReplyGivesItsRegistrationIdOrFailsWithItsError() {
        // Expected cases: registration_id wins over unregistered, and unregistered alone becomes
        // the result. Error RST comes back as INSTANCE_ID_RESET, other error text passes through
        // unchanged, and an empty bundle fails with SERVICE_NOT_AVAILABLE.
        assertEquals("tok-1", reply("registration_id" to "tok-1", "unregistered" to "x").result)
        assertEquals("app-1", reply("unregistered" to "app-1").result)
        assertEquals("INSTANCE_ID_RESET", reply("error" to "RST").exception?.message)
        assertEquals("TOO_MANY", reply("error" to "TOO_MANY").exception?.message)
        assertEquals("SERVICE_NOT_AVAILABLE", reply().exception?.message)
    }
}
