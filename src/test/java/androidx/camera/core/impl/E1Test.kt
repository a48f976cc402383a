/*
 * Reads a rollout assignment from JSON through e1().c and checks the nested variant ids and the
 * three fields that follow the variant.
 */
package androidx.camera.core.impl

import android.util.JsonReader
import com.google.firebase.crashlytics.internal.model.w
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class E1Test {

    @Test
    fun aRolloutAssignmentIsReadWithItsVariantAndTheFieldsAfterIt() {
        // The extra x inside the variant and the trailing other array are keys the assertions
        // never look at. The known fields must still be read around them.
        val json = """{"rolloutVariant":{"rolloutId":"r1","variantId":"v2","x":0},"parameterKey":"k",""" +
            """"parameterValue":"on","templateVersion":7,"other":[1]}"""

        val rollout = e1().c(JsonReader(StringReader(json))) as w

        assertEquals("r1", rollout.rolloutVariant.rolloutId)
        assertEquals("v2", rollout.rolloutVariant.variantId)
        assertEquals("k", rollout.parameterKey)
        assertEquals("on", rollout.parameterValue)
        // templateVersion is compared as a Long, so 7L rather than 7.
        assertEquals(7L, rollout.templateVersion)
    }
}
