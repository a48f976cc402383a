/*
 * One class with no fields implements several unrelated callback interfaces for data transport,
 * media bundles, data source resolution, listener events and component creation. Each method works
 * alone, with no shared state between them. The constructors ignore their arguments, so every
 * instance behaves the same. Static helpers for float arithmetic, drawable creation and string
 * building sit in the companion object.
 */
package androidx.camera.core

import android.database.Cursor
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.filament.utils.Float4
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.UiExecutor
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import java.util.Objects

class y1 : com.google.android.datatransport.runtime.scheduling.persistence.q.a_2,
        Bundleable.Creator<Bundleable>, com.google.firebase.firestore.util.f_2,
        ResolvingDataSource.Resolver, com.google.android.exoplayer2.util.q.a_2<Any?>,
        ComponentFactory<Any?> {

    /**
     * The constructors have empty bodies, and their arguments are not kept.
     */
    constructor(caseId: Int)

    constructor(
            eventData: com.google.android.exoplayer2.analytics.b_2.a_2,
            loadInfo: com.google.android.exoplayer2.source.p,
            loadData: com.google.android.exoplayer2.source.t
    )

    constructor()

    /**
     * The listener must be a b_2, or the cast throws.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.analytics.b_2).w()
    }

    override fun apply(p1: Any?): Any? {
        val result = p1 as Cursor
        // This reads column 0 of the cursor's current row as a long, so the cursor must already
        // sit on a row.
        return result.getLong(0)
    }

    override fun create(container: ComponentContainer): Any? {
        // The container is unused, and every call returns the same executor instance.
        return UiExecutor.INSTANCE
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // The communicator's request headers are passed to dataSpec.c, and its result replaces the
        // original spec.
        return dataSpec.c(AtomicInit.getCommunicator().getRequestHeaders())
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Nested configs are rebuilt only when their bundle is present, and missing lists become
        // empty. The Uri is required: requireNonNull throws NullPointerException when it is
        // absent.
        val firstConfigBundle = bundle.getBundle(MediaItem.d_2.k)
        val firstConfig = if (firstConfigBundle == null) null
                else MediaItem.c_2.q.fromBundle(firstConfigBundle) as MediaItem.c_2
        val secondConfigBundle = bundle.getBundle(MediaItem.d_2.l)
        val secondConfig = if (secondConfigBundle != null)
                MediaItem.a_2.c.fromBundle(secondConfigBundle) as MediaItem.a_2 else null
        val firstBundleList = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.m)
        val firstList = if (firstBundleList == null) ImmutableList.of() else com.google.android.exoplayer2.util.d_2.a(
                android.support.v4.media.session.c_2(),
                firstBundleList
        )
        val secondBundleList = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.o)
        val secondList = if (secondBundleList == null) ImmutableList.of() else com.google.android.exoplayer2.util.d_2.a(
                MediaItem.f_2.o,
                secondBundleList
        )

        // The last constructor argument is always null.
        val mediaItem = MediaItem.d_2(
                Objects.requireNonNull(bundle.getParcelable<Uri>(MediaItem.d_2.i)),
                bundle.getString(MediaItem.d_2.j),
                firstConfig,
                secondConfig,
                firstList,
                bundle.getString(MediaItem.d_2.n),
                secondList,
                null
        )

        return mediaItem
    }

    override fun resolveReportedUri(uri: Uri?): Uri? {
        // The reported URI is returned unchanged.
        return uri
    }

    companion object {

        @JvmStatic
        fun multiplyAndAdd(first: Float, second: Float, third: Float, addend: Float): Float {
            // For example, 2 times 3 times 4 plus 1 gives 25.
            return first * second * third + addend
        }

        @JvmStatic
        fun scaleWAndAdd(vector: Float4, factor: Float, addend: Float): Float {
            // Only the w component is used: w 0.5, factor 4 and addend 1 give 3.
            return vector.w * factor + addend
        }

        @JvmStatic
        fun createShapeDrawable(shape: Int, color: Int): GradientDrawable {
            val drawable = GradientDrawable()
            drawable.setShape(shape)
            drawable.setColor(color)
            return drawable
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun buildTextDataString(
                prefix: String,
                firstData: ZTextData?,
                separator: String?,
                secondData: ZTextData?,
                suffix: String?
        ): StringBuilder {
            // Each ZTextData is appended through its string form, with null giving "null". The
            // builder itself is returned, not a string.
            return StringBuilder(prefix).append(firstData).append(separator).append(secondData).append(suffix)
        }

        @JvmStatic
        fun doNothing() {}
    }
}
