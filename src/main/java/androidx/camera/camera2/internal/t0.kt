/*
 * Implements eight callback, provider and supplier interfaces on one class, so a single instance
 * can be handed to player, cache, performance, session and UI call sites. The companion adds
 * static numeric and string helpers. Instance methods hold no fields: each forwards its argument
 * to another call, returns it unchanged, or builds a new object, and only j writes shared static
 * state. The data-spec methods adjust a spec before a request and derive a cache key from it. The
 * supplier builds a fresh view model each time.
 */
package androidx.camera.camera2.internal

import android.net.Uri
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.c_2
import androidx.core.util.Supplier
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.facebook.j_2
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.filament.utils.Float4
import com.google.firebase.perf.metrics.b_2
import com.google.firebase.perf.util.Timer
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInit

/**
 * Shared callback implementations and small static helpers used from several call sites.
 */
class t0 :
    FeatureManager.a_2,
    com.google.android.datatransport.g_2,
    com.google.android.exoplayer2.util.q.a_2<Any?>,
    com.google.android.exoplayer2.upstream.cache.d_2,
    com.library.zomato.ordering.crystal.viewholder.CrystalViewHolderHelper.Callback,
    com.zomato.ui.lib.utils.UiLibUtils.Provider,
    com.google.firebase.components.e_2<Any?>,
    Supplier<Any?> {

    /**
     * Headers are read from AtomicInit's communicator on every call and passed into spec.c, so a
     * change in them applies to the next spec built; the result of c is returned.
     */
    override fun a(spec: DataSpec): DataSpec =
        spec.c(AtomicInit.getCommunicator().getRequestHeaders())

    override fun b(s: com.google.firebase.components.s): Any? =
        FirebaseSessionsRegistrar.f(s)

    /**
     * The uri is returned unchanged, null included.
     */
    override fun c(uri: Uri?): Uri? =
        uri

    override fun d(e: Exception?) {
    }

    // Uses the explicit key when present, otherwise the uri.
    override fun f(spec: DataSpec): String = spec.h ?: spec.a.toString()

    /**
     * Each get builds a new view model, repository and interaction provider, so callers never
     * share one; the interaction source is always the age-consent bottom sheet and the last
     * argument is always false.
     */
    override fun get(): AgeConsentViewModel = AgeConsentViewModel(
        AgeConsentRepository(),
        CalvizoSnippetInteractionProvider(CalvizoInteractionSources.AGE_CONSENT_BOTTOM_SHEET),
        false
    )

    /**
     * The listener must be a Player.b_2; any other type throws ClassCastException before the
     * callback runs.
     */
    override fun invoke(listener: Any?) { (listener as Player.b_2).onRenderedFirstFrame() }

    override fun j(enabled: Boolean) {
        // When enabled, j_2.n is set to true; nothing in this method sets it back to false.
        if (enabled) {
            j_2.n = true
        } else {
            val locks = j_2.a
        }
    }

    companion object {
        @JvmStatic
        suspend fun awaitMainPointerEvent(pointerInputScope: c_2): Any = pointerInputScope.J(PointerEventPass.Main)
        @JvmStatic
        fun residual(p1: Float, p2: Float, p3: Float, p4: Float) = p4 - (p1 * p2 + p3)
        @JvmStatic
        fun zDistance(vec: Float4, p2: Float): Float = kotlin.math.abs(p2 - vec.z)
        @JvmStatic
        fun hashFloatAndInt(a: Float, int: Int, int2: Int): Int = (a.toBits() + int) * int2
        @JvmStatic
        fun scaleAndOffset(aspectBits: Int, numerator: Int, denominator: Int, offset: Int): Int = aspectBits * numerator / denominator + offset
        @JvmStatic
        fun chatErrorResponse(e: Exception, companion: ChatCoreBaseResponse.Companion): ChatCoreBaseResponse<*> = companion.failure(e.toString())
        @JvmStatic
        fun addToInteger(n: Int?, i: Int): Int? = n!! + i
        @JvmStatic
        fun concatWithInteger(a: String, t: Int?, b: String): String = StringBuilder(a).append(t).append(b).toString()
        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, i: Int, t: String): String {
            builder.append(i)
            builder.append(t)
            return builder.toString()
        }
        @JvmStatic
        fun buildTextDescription(a: String, t: TextData?, b: String, txt: List<*>?, c: String): StringBuilder {
            return StringBuilder(a).append(t).append(b).append(txt).append(c)
        }
        @JvmStatic
        fun stopTraceAndRecord(timer: Timer, trace: b_2, networkTrace: b_2) {
            trace.j(timer.a())
            com.google.firebase.perf.network.h_2.c(networkTrace)
        }
        @JvmStatic
        fun appendTextAndColor(builder: StringBuilder, t1: TextData?, c: String, t2: ColorData?, b: String) {
            builder.append(t1)
            builder.append(c)
            builder.append(t2)
            builder.append(b)
        }
    }
}
