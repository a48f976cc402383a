/*
 * Feeds audio focus changes to d_2 through its focusListener. It checks the resulting
 * audioFocusState and the volume multipliers and player commands that the PlayerControl object
 * records. Each change is handled on the main looper, so the test idles the looper before every
 * assertion.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.audio.AudioAttributes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class C2Test {

    @Test
    fun aDuckableLossDucksExceptForSpeechWhichPauses() {
        val commands = ArrayList<Int>()
        val volumes = ArrayList<Float>()
        val manager = d_2(RuntimeEnvironment.getApplication(), object : d_2.PlayerControl {
            override fun setVolumeMultiplier(volumeMultiplier: Float) { volumes.add(volumeMultiplier) }
            override fun executePlayerCommand(playerCommand: Int) { commands.add(playerCommand) }
        })
        // The focus listener posts each change as c_2's case 0.
        manager.focusListener.onAudioFocusChange(-3)
        ShadowLooper.idleMainLooper()
        assertEquals(3, manager.audioFocusState)
        // While d is unset, a -3 change gives state 3 and one volume multiplier of 0.2, and sends
        // no command.
        assertEquals(listOf(0.2f), volumes)
        assertEquals(emptyList<Int>(), commands)

        // Once d holds these attributes, the same -3 change gives state 2 and command 0.
        manager.d = AudioAttributes(usage = 1, contentType = 1)
        manager.focusListener.onAudioFocusChange(-3)
        ShadowLooper.idleMainLooper()
        assertEquals(2, manager.audioFocusState)
        assertEquals(listOf(0), commands)

        // A later change of 1 moves the state to 1 and appends command 1.
        manager.focusListener.onAudioFocusChange(1)
        ShadowLooper.idleMainLooper()
        assertEquals(1, manager.audioFocusState)
        assertEquals(listOf(0, 1), commands)
    }
}
