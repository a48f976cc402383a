/*
 * Checks that a RolloutsState handed to d_2 ends up in the user metadata n as rollout entries,
 * with the long value cut to 256 characters. The write finishes asynchronously, so the test waits
 * until rollouts is non-empty. It then compares both rollouts and f.a() with the expected list.
 */
package com.google.firebase.crashlytics.internal

import androidx.camera.camera2.internal.d0
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.google.firebase.crashlytics.internal.metadata.b_2
import com.google.firebase.crashlytics.internal.metadata.n
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class D_2Test {

    @Test
    fun aNewRolloutsStateIsWrittenToTheUserMetadataWithLongValuesCut() {
        val userMetadata = n()
        val subscriber = d_2(userMetadata)
        // The fourth field holds 300 characters, while the others are short.
        val state = RolloutsState(listOf(RolloutAssignment("rollout_1", "variant_b", "home_layout", "x".repeat(300), 7L)))
        // Remote Config hands each new state to its subscribers through d0's case 8.
        d0(8, subscriber, state).run()

        // Only the long field changes, from 300 x's to 256; the other fields match the input.
        val expected = listOf(b_2("rollout_1", "variant_b", "home_layout", "x".repeat(256), 7L))
        assertTrue(idleUntil { userMetadata.rollouts.isNotEmpty() })
        assertEquals(expected, userMetadata.rollouts)
        assertEquals(expected, userMetadata.f.a())
    }
}
