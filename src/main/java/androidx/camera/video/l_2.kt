/*
 * Pairs a stateless object that serves several callback interfaces with static helpers for view
 * inflation, Compose node setup, string resources and string concatenation. As a SQLiteEventStore
 * function it joins the column-0 blobs of the remaining cursor rows. As a resolver it passes
 * request headers to the data spec and returns reported URIs unchanged. As a bundle creator it
 * rebuilds MediaItem request metadata, and as a listener event it calls F on each analytics
 * listener. The helpers share no state and can be called in any order.
 */
package androidx.camera.video

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.platform.j1
import androidx.recyclerview.widget.RecyclerView

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.b_2 as AnalyticsListener
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.ListenerSet
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.crystal.view.CrystalTouchLayout
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.google.android.exoplayer2.upstream.ResolvingDataSource

import java.util.Collections

import kotlin.jvm.internal.Intrinsics

// Shared helper methods plus small callbacks for data transport, ExoPlayer and touch handling
class l_2() :
    SQLiteEventStore.Function<Any?, ByteArray>,
    Bundleable.Creator<Bundleable>,
    ResolvingDataSource.Resolver,
    ListenerSet.Event<Any>,
    CrystalTouchLayout.OnTouchEventListener {

    /**
     * The extra constructor ignores its arguments, so every instance behaves the same.
     */
    constructor(type: Int, eventTime: AnalyticsListener.a_2?, flag: Boolean) : this()

    companion object {
        @JvmStatic
        fun inflateView(
            view: RecyclerView,
            layoutId: Int,
            viewGroup: RecyclerView?,
            attachToRoot: Boolean
        ): View {
            // The inflater comes from view's context, and the inflated view is added to viewGroup
            // only when attachToRoot is true.
            return LayoutInflater.from(view.getContext()).inflate(layoutId, viewGroup, attachToRoot)
        }

        @JvmStatic
        fun composeNode(
            composer: Composer,
            value: j1,
            block: Function2<Any?, Any?, Unit>?,
            node: Composer,
            nameFragment: String?,
            kClass: Composer
        ): SkippableUpdater<Any?> {
            Updater.b(composer, value, block)
            composer.o()
            // Throws a null-pointer exception naming the parameter with nameFragment if node is
            // null.
            Intrinsics.checkNotNullParameter(node, nameFragment)
            // The returned updater wraps kClass, not composer.
            return SkippableUpdater(kClass)
        }

        @JvmStatic
        fun getStringResource(resId: Int, expression: String?): String {
            val string = ChatSdk.getContext().resources.getString(resId)
            // Throws if the resource lookup gives null, with expression as the reported name.
            Intrinsics.checkNotNullExpressionValue(string, expression)
            return string
        }

        @JvmStatic
        fun appendWithSuffix(sb: StringBuilder, int: Int?, string: String?): String {
            // Mutates sb and returns its full text, so "a" with 5 and "px" gives "a5px". A null
            // Int or String is appended as "null".
            sb.append(int)
            sb.append(string)
            return sb.toString()
        }

        @JvmStatic
        fun buildColorString(
            string: String?,
            colorData: ColorData?,
            string2: String?,
            string3: ColorData?,
            string4: String?
        ): StringBuilder {
            val sb = StringBuilder(string)
            // Each ColorData is appended through its toString form.
            sb.append(colorData)
            sb.append(string2)
            sb.append(string3)
            sb.append(string4)
            return sb
        }

        @JvmStatic
        fun buildListString(
            plus: String?,
            contains: String?,
            isNotNull: String?,
            content: List<*>?,
            start: String?
        ): StringBuilder {
            val sb = StringBuilder(plus)
            sb.append(contains)
            sb.append(isNotNull)
            // A standard list is appended in its toString form, such as [a, b].
            sb.append(content)
            sb.append(start)
            return sb
        }

        @JvmStatic
        fun unmodifiableCopy(hashMap: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // The map is copied first, so later changes to hashMap do not show through the
            // read-only result. Keys and values are shared, not copied.
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(hashMap))
        }

        @JvmStatic
        fun noOp(): Unit = Unit

        @JvmStatic
        fun appendBooleanParts(
            emptyStringList: StringBuilder,
            string4: String?,
            string5: String?,
            flag: Boolean?,
            string6: String?
        ) {
            // Appends in place and returns nothing, so the caller reads emptyStringList
            // afterwards. A null Boolean is appended as "null", otherwise as true or false.
            emptyStringList.append(string4)
            emptyStringList.append(string5)
            emptyStringList.append(flag)
            emptyStringList.append(string6)
        }

        @JvmStatic
        fun appendListParts(
            it: StringBuilder,
            string: List<*>?,
            string2: String?,
            string3: String?,
            string4: String?
        ) {
            // Same in-place pattern, with the list written first.
            it.append(string)
            it.append(string2)
            it.append(string3)
            it.append(string4)
        }
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val newBuilder = dataSpec.c(AtomicInit.getCommunicator().getRequestHeaders())
        return newBuilder
    }

    // Joins the payload chunks of all rows into one byte array.
    override fun apply(input: Any?): ByteArray {
        val cursor = input as Cursor
        val arrayList: ArrayList<ByteArray> = ArrayList()
        var i = 0
        // The first pass collects each chunk and sums the lengths so the output can be allocated
        // once at its exact size. For example, chunks of 3 and 5 bytes give i = 8.
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            arrayList.add(blob)
            i += blob.size
        }
        // A cursor with no remaining rows yields a zero-length array.
        val bArr = ByteArray(i)
        var i2 = 0
        val it: Iterator<ByteArray> = arrayList.iterator()
        while (it.hasNext()) {
            val bArr2: ByteArray = it.next()
            // The second pass copies the chunks in row order at offset i2. With 3 and 5 bytes, the
            // second chunk lands at offset 3.
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.size)
            i2 += bArr2.size
        }
        return bArr
    }

    // Touch events are ignored.
    override fun onTouch(event: MotionEvent?) {
    }

    override fun resolveReportedUri(setOfEnabledFlavors: Uri?): Uri? {
        // The URI is returned unchanged, including null.
        return setOfEnabledFlavors
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        val builder = MediaItem.RequestMetadata.Builder()
        // Each field is read under its own key, and a missing key leaves that field null.
        builder.a = bundle.getParcelable<Uri>(MediaItem.RequestMetadata.e)
        builder.b = bundle.getString(MediaItem.RequestMetadata.f)
        builder.c = bundle.getBundle(MediaItem.RequestMetadata.g)
        return MediaItem.RequestMetadata(builder)
    }

    /**
     * Every listener must be the analytics listener type, or the cast throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        (listener as AnalyticsListener).F()
    }
}
