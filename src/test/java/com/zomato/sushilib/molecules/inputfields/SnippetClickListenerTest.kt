/*
 * Checks that a tap on the count view of ZStepperV2 calls onStepperAction on its listener, except
 * when a BINARY stepper's count is zero.
 */
package com.zomato.sushilib.molecules.inputfields

import android.app.Activity
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    @Test
    fun aTapOnTheStepperCountTellsItsListenerUnlessABinaryStepperIsAtZero() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var actions = 0
        val stepper = ZStepperV2(activity)
        stepper.stepperListener = object : ZStepperV2.StepperListener {
            override fun onIncrement() = Unit
            override fun onMaxReached() = Unit
            override fun onStepperAction() { actions++ }
        }
        // A BINARY stepper with its count still at zero: the tap below must not reach the
        // listener.
        stepper.stepperType = ZStepperV2.StepperType.BINARY

        stepper.countView.performClick()
        assertEquals(0, actions)
        // With count 1, the same tap now reaches onStepperAction exactly once.
        stepper.count = 1
        stepper.countView.performClick()
        assertEquals(1, actions)
    }
}
