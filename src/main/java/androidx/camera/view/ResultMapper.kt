/*
 * Maps an input to a result chosen by kind. Kind 0 ignores the input, marks the preview stream as
 * streaming and returns null, while other kinds pull payment data out of a response resource.
 */
package androidx.camera.view

import androidx.arch.core.util.Function

import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.models.TriviaCartResponseModel

class ResultMapper(
    val target: Any,
    val kind: Int
) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = when (kind) {
        0 -> {
            val it = target as PreviewStreamStateObserver
            it.updatePreviewStreamState(PreviewView.StreamState.STREAMING)
            null
        }
        else -> {
            val response = input as Resource<*>
            // Any status other than success, or data of another type, yields null.
            if (response.status == Resource.Status.SUCCESS) {
                (response.data as? TriviaCartResponseModel)?.paymentSdkData
            } else {
                null
            }
        }
    }
}
