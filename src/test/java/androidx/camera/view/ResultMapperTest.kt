/*
 * Exercises ResultMapper in two cases. With case 1 it maps a trivia cart Resource to its sdk data,
 * and with case 0, wrapping a PreviewStreamStateObserver, it moves a preview stream state from
 * IDLE to STREAMING.
 */
package androidx.camera.view

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaCartResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ResultMapperTest {

    @Test
    fun aLoadedTriviaCartGivesItsPaymentDataAndThePreviewIsMarkedStreaming() {
        val sdkData = JsonObject().apply { addProperty("amount", 49) }
        val mapper = ResultMapper(Unit, 1)
        assertEquals(sdkData, mapper.apply(Resource.success(TriviaCartResponseModel(sdkData))))
        // An error Resource gives null even though it carries the same model, so the status
        // decides the result, not the data.
        assertNull(mapper.apply(Resource.error("failed", TriviaCartResponseModel(sdkData))))

        val state = MutableLiveData(PreviewView.StreamState.IDLE)
        ResultMapper(PreviewStreamStateObserver(state), 0).apply(null)
        // Idling the main looper lets any posted state update run before the value is read.
        ShadowLooper.idleMainLooper()
        assertEquals(PreviewView.StreamState.STREAMING, state.value)
    }
}
