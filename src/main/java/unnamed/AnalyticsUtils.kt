/*
 * Enriches analytics events with device, location, restaurant and item fields and sends them, and
 * also provides standalone helpers for index checks, unsigned and NaN-aware comparisons,
 * assertion-style messages and shifting a packed text range after a deletion. Each instance also
 * acts as a Data Matrix encoder for a mode that packs three values into two codewords. In
 * trackEvent, data flows through addDeviceModel, the optional restaurant and item helpers, and
 * then to the communicator's sendEvent. In the encoder, d feeds characters through encodeAsciiChar
 * into a buffer, and finishEncoding flushes it in triplets through writeEncodedTriplet. The
 * companion holds shared mutable state: a nullable delegate and two separate instances created
 * when the class loads.
 */
package unnamed

import android.os.Build
import android.text.TextUtils

import androidx.compose.ui.text.u

import com.google.android.gms.internal.clearcut.l_2
import com.google.android.gms.internal.measurement.q0
import com.google.android.gms.internal.measurement.s8
import com.google.zxing.datamatrix.encoder.x3
import com.google.android.gms.internal.measurement.zznv
import com.google.android.gms.measurement.internal.c3
import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.zxing.datamatrix.encoder.c_2
import com.google.zxing.datamatrix.encoder.d_2
import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.Restaurant
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.common.AnalyticsEvent
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

import io.grpc.internal.v2

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

import okio.Buffer

open class AnalyticsUtils : c_2, l_2, c3, v2 {

    companion object {
        /**
         * Starts as null and is exposed to Java as a plain static field.
         */
        @JvmField
        var delegate: Delegate? = null

        /**
         * Exposed to Java as static fields, primary and secondary are two distinct instances, not
         * one shared object.
         */
        @JvmField
        val primary: AnalyticsUtils = AnalyticsUtils()

        @JvmField
        val secondary: AnalyticsUtils = AnalyticsUtils()

        /**
         * Only 1 and 2 map to a key; any other value throws NullPointerException instead of
         * returning.
         */
        @JvmStatic
        fun getAmazonTokenKey(i: Int): String {
            return if (i == 1) {
                "com.amazon.identity.token.accessToken"
            } else if (i == 2) {
                "com.amazon.identity.token.refreshToken"
            } else {
                throw NullPointerException()
            }
        }

        /**
         * The float's raw bits go in the upper 32 bits and the flag in bit 0, so 1.0f with true
         * gives 0x3F80000100000001. The sign-extended upper half of the int is discarded by the
         * shift.
         */
        @JvmStatic
        fun packFloatAndFlag(f: Float, z: Boolean): Long {
            var l = java.lang.Float.floatToIntBits(f).toLong()
            return l shl 32 or (if (z) 1L else 0L and 0xFFFFFFFFL)
        }

        /**
         * Brand and model are URL-encoded separately and joined by a literal space, so a model
         * such as "Pixel 7" becomes "Pixel+7". The key is written even if encoding throws.
         */
        @JvmStatic
        fun addDeviceModel(event: AnalyticsEvent) {
            var str = ""
            try {
                str = URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()) + " " +
                        URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            event.eventData["DeviceModel"] = str
        }

        // Several items are sent as arrays, a single item as plain values.
        @JvmStatic
        fun addAppsFlyerContent(event: AnalyticsEvent, list: List<MenuItemTrackData>) {
            if (!list.isEmpty()) {
                if (list.size > 1) {
                    event.eventData["af_content_id"] = list.map { it.fbSlug }.toTypedArray()
                    event.eventData["af_quantity"] = list.map { it.quantity }.toTypedArray()
                    event.eventData["af_price"] = list.map { it.price }.toTypedArray()
                    event.eventData["af_content_type"] = list.map { it.type }.toTypedArray()
                } else {
                    event.eventData["af_content_id"] = list[0].fbSlug
                    event.eventData["af_quantity"] = list[0].quantity
                    event.eventData["af_price"] = list[0].price
                    event.eventData["af_content_type"] = list[0].type
                }
            }
        }

        /**
         * Overwrites any earlier values for these keys, including RestaurantID.
         */
        @JvmStatic
        fun addRestaurantData(event: AnalyticsEvent, restaurant: Restaurant) {
            event.eventData["RestaurantID"] = restaurant.id
            event.eventData["RestaurantName"] = restaurant.name
            event.eventData["RestaurantType"] = restaurant.resType
            event.eventData["RestaurantRating"] = restaurant.ratingEditorOverall
            val cuisines = restaurant.cuisines
            // Only the first two entries are used, so "North Indian, Chinese, Thai" gives
            // "North Indian" and "Chinese"; a missing entry becomes an empty string.
            val sp = cuisines.split(",").map { it.trim() }
            val primaryCuisineName = ListUtils.getOrNull(0, sp) ?: ""
            val secondaryCuisineName = ListUtils.getOrNull(1, sp) ?: ""
            event.eventData["PrimaryCuisine"] = primaryCuisineName
            event.eventData["SecondaryCuisine"] = secondaryCuisineName
            event.eventData["OnlinePaymentAccepted"] = restaurant.isHasOnlinePayment
            // TextUtils.isEmpty treats both null and a zero-length text as empty, so either gives
            // false.
            event.eventData["IsZomatoExclusive"] = !TextUtils.isEmpty(restaurant.exclusiveZomatoText)
            event.eventData["ChainID"] = restaurant.chainID
            event.eventData["City"] = restaurant.city
        }

        /**
         * Appends the class name, then '{', then the identity hash in hex.
         */
        @JvmStatic
        fun appendObjectSummary(obj: Any?, sb: StringBuilder) {
            if (obj == null) {
                sb.append("null")
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the name after the last dot of
                // the full name is used instead; "a.b.Foo$1" gives "Foo$1".
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    val dotIndex = simpleName.lastIndexOf('.')
                    if (dotIndex > 0) {
                        simpleName = simpleName.substring(dotIndex + 1)
                    }
                }
                sb.append(simpleName)
                sb.append('{')
                sb.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        /**
         * Only 0..255 passes. A negative value fails because the arithmetic shift leaves -1, and
         * 200 passes but comes back as the byte -56.
         */
        @JvmStatic
        fun toByteExact(l: Long): Byte {
            Preconditions.checkArgument(l shr 8 == 0L, "out of range: %s", l)
            return l.toByte()
        }

        /**
         * Compares bytes as unsigned, so (byte)-1 against 1 gives 255 - 1 = 254, a positive
         * result.
         */
        @JvmStatic
        fun compareBytes(a: Byte, b: Byte): Int {
            return (a.toInt() and 0xff) - (b.toInt() and 0xff)
        }

        // NaN orders before every other value.
        @JvmStatic
        fun compareDoubles(x: Double, y: Double): Int {
            // Two NaNs compare as 0, and -0.0 equals 0.0 here because == is used.
            return if (x < y) {
                -1
            } else if (x > y) {
                1
            } else if (x == y) {
                0
            } else if (!y.isNaN()) {
                -1
            } else if (!x.isNaN()) 1 else 0
        }

        /**
         * A non-empty prefix gets a trailing space. A null value prints as "null", since Kotlin's
         * toString on null returns that.
         */
        @JvmStatic
        fun formatExpectedActual(str: String?, obj: Any?, obj2: Any?): String {
            var str2 = ""
            if (str != null && !("" == str)) {
                str2 = "$str "
            }
            val expectedString: String = obj.toString()
            val actualString: String = obj2.toString()
            // When both texts match, class names are added to tell the values apart: Integer 1
            // against Long 1 gives "expected: java.lang.Integer<1> but was: java.lang.Long<1>".
            if (expectedString == actualString) {
                val sb = StringBuilder()
                sb.append(str2)
                sb.append("expected: ")
                sb.append(describeValue(obj, expectedString))
                sb.append(" but was: ")
                sb.append(describeValue(obj2, actualString))
                return sb.toString()
            }
            val sb2 = StringBuilder()
            sb2.append(str2)
            sb2.append("expected:<")
            sb2.append(expectedString)
            sb2.append("> but was:<")
            sb2.append(actualString)
            sb2.append(">")
            return sb2.toString()
        }

        @JvmStatic
        fun describeValue(obj: Any?, obj2: String): String {
            return (if (obj == null) {
                "null"
            } else {
                obj.javaClass.name
            }) + "<" + obj2 + ">"
        }

        /**
         * Lower-casing with Locale.ENGLISH keeps the match independent of the device locale, so a
         * Turkish locale cannot turn 'I' into a dotless i.
         */
        @JvmStatic
        val isLgeOrSamsungDevice: Boolean
            get() = Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge" ||
                    Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung"

        /**
         * Steps run in a fixed order: device model, location name, restaurant fields, explicit ID,
         * then items. Any throwable in these steps is logged and the event is not sent.
         */
        @JvmStatic
        fun trackEvent(
            event: AnalyticsEvent,
            restaurant: Restaurant? = null,
            list: ArrayList<MenuItemTrackData>? = null,
            integer: Int? = null
        ) {
            try {
                addDeviceModel(event)
                var LocationName: String? = ""
                if (LocationKitUtils.getCurrentLocation() != null) {
                    LocationName = LocationKitUtils.getCurrentLocation()!!.placeName
                }

                event.eventData["LocationName"] = LocationName ?: ""
                restaurant?.let {
                    addRestaurantData(event, it)
                }

                // Runs after addRestaurantData, so an explicit ID replaces the restaurant's own
                // RestaurantID.
                integer?.let {
                    event.eventData["RestaurantID"] = it
                }
                list?.let { if (! it.isEmpty()) addAppsFlyerContent(event, it) }
            } catch (throwable: Throwable) {
                CrashLogger.logException(throwable)
                return
            }

            // This send is outside the try, so its exceptions reach the caller.
            androidx.compose.foundation.text.selection.c_2.communicator.sendEvent(event)
        }

        /**
         * Any other type is ignored. If no uiKitProvider or tracker is available, nothing is
         * tracked.
         */
        @JvmStatic
        fun trackSnippetItems(obj: Any?) {
            if (obj is SnippetItemListResponse<*>) {
                // Items are tracked depth first, before the response's own tracking data.
                obj.itemList?.let {
                    for (currItem in it) {
                        trackSnippetItems(currItem)
                    }
                }
                AtomicUiKit.uiKitProvider?.getTracker()?.track(obj.getTrackingDataList())
            } else if (obj is TrackingDataProvider) {
                AtomicUiKit.uiKitProvider?.getTracker()?.track(obj.getTrackingDataList())
            }
        }

        /**
         * Adjusts the packed target range for a deleted range, using u.e and u.d for each range
         * and packing the result with q0.a.
         */
        @JvmStatic
        fun intersectRange(target: Long, deleted: Long): Long {
            var start = u.e(target)
            var end = u.d(target)
            val deletedStart = u.e(deleted)
            val targetEnd = u.d(target)

            // The ranges overlap only when u.e(deleted) is below u.d(target) and u.e(target) is
            // below u.d(deleted). With target 5..10 and deleted 3..7, start becomes 3 and end
            // becomes 10 - 4 = 6.
            if (deletedStart < targetEnd && u.e(target) < u.d(deleted)) {

                // If deleted covers target, both ends collapse onto u.e(deleted). If target
                // contains deleted, only end shrinks by deleted's length. Otherwise end is cut
                // back to u.e(deleted).
                if (u.e(deleted) <= u.e(target) && u.d(target) <= u.d(deleted)) {
                    start = u.e(deleted)
                    end = start
                } else if (!(u.e(target) <= u.e(deleted) && u.d(deleted) <= u.d(target))) {
                    val currentDeletedStart = u.e(deleted)
                    if (start < u.d(deleted) && currentDeletedStart <= start) {
                        start = u.e(deleted)
                        end -= u.d(deleted) - u.e(deleted)
                    } else {
                        end = u.e(deleted)
                    }
                } else {
                    end -= u.d(deleted) - u.e(deleted)
                }
            } else if (end > u.e(deleted)) {
                start -= u.d(deleted) - u.e(deleted)
                end -= u.d(deleted) - u.e(deleted)
            }

            return q0.a(start, end)
        }

        /**
         * The buffer must hold at least three values. Because encodeAsciiChar keeps each value
         * below 40, the total is at most 64000, so the high part fits in one char.
         */
        @JvmStatic
        fun writeEncodedTriplet(context: d_2, buffer: StringBuilder) {
            val c1 = buffer[0]
            val c2 = buffer[1]
            val c3 = buffer[2]
            // Values 14, 15 and 16 give 22400 + 600 + 16 + 1 = 23017, which is written as 89 and
            // 233.
            val triplet = 1600 * c1.code + 40 * c2.code + c3.code + 1

            val upperOrder = (triplet / 256).toChar()
            val lowerOrder = (triplet % 256).toChar()
            context.e.append(String(charArrayOf(upperOrder, lowerOrder)))
            buffer.delete(0, 3)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message: String
                if (index >= 0) {
                    // A negative size is reported only when the index is non-negative; a negative
                    // index takes the other branch first.
                    if (size < 0) {
                        throw IllegalArgumentException("negative size: $size")
                    }
                    message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
                } else {
                    message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Unlike checkElementIndex, index equal to size is allowed, so 3 passes for size 3.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                var message: String
                // Reports one problem in priority order: a bad start first, then end below start,
                // then end out of bounds. Start 2 and end 1 with size 5 gives "end index (1) must
                // not be less than start index (2)".
                if (start < 0 || start > size) {
                    message = badPositionMessage(start, size, "start index")
                } else {
                    message = if (end >= 0 && end <= size) {
                        Strings.lenientFormat(
                            "end index (%s) must not be less than start index (%s)",
                            end, start
                        )
                    } else {
                        badPositionMessage(end, size, "end index")
                    }
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun badPositionMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                Strings.lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size >= 0) {
                Strings.lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index, size
                )
            } else {
                // For a non-negative index with a negative size, this throws instead of returning
                // a message.
                throw IllegalArgumentException("negative size: $size")
            }
        }
    }

    // Clamps the requested capacity to between 4 KiB and 1 MiB.
    override fun a(size: Int): io.grpc.okhttp.k_2 {
        // Addition binds tighter than infix shl, so the upper bound is 1 shl 20. Size 100 gives
        // 4096, and 5,000,000 gives 1048576. Each call wraps a fresh Buffer.
        val buffersize = Math.min(1 shl 18 + 2, Math.max(1 shl 12, size))
        return io.grpc.okhttp.k_2(buffersize, Buffer())
    }

    /**
     * Encodes characters in this mode until the look-ahead picks another mode
     * or the input ends.
     */
    override fun d(context: d_2) {
        // Values wait in buffer and are written only as whole triplets. Each triplet counts as two
        // codewords, so 7 buffered values count as 4.
        val buffer = StringBuilder()
        var c: Char
        var newModeIdx: Int
        doencoding@ while (context.c()) {
            c = context.b()
            context.f++
            newModeIdx = encodeAsciiChar(c, buffer)
            val unwritten = buffer.length / 3 shl 1
            val curCodewordCount = context.a() + unwritten
            context.d(curCodewordCount)
            val availableSymbolCapacity = context.h.dataCapacity - curCodewordCount
            if (!context.c()) {
                val tempBuffer = StringBuilder()
                // The condition means capacity is not exactly 2. Two leftover values are kept only
                // when exactly two codewords remain, because finishEncoding pads them into one
                // triplet.
                if (buffer.length % 3 == 2 && (availableSymbolCapacity < 2 || availableSymbolCapacity > 2)) {
                    // Two values left over that no symbol fits: back up the last character
                    val length = buffer.length
                    // Drops the values of the last character and steps context.f back one. The
                    // character is encoded again into tempBuffer only to learn how many values it
                    // needs for the next check.
                    buffer.delete(length - newModeIdx, length)
                    context.f--
                    newModeIdx = encodeAsciiChar(context.b(), tempBuffer)
                    context.h = null
                }
                // Keeps dropping characters while one value is left over, unless the last
                // character took at most 3 values and exactly one codeword remains.
                while (buffer.length % 3 == 1 && (newModeIdx <= 3 && availableSymbolCapacity != 1 || newModeIdx > 3)) {
                    // One value left over: back up characters
                    val length = buffer.length
                    buffer.delete(length - newModeIdx, length)
                    context.f--
                    newModeIdx = encodeAsciiChar(context.b(), tempBuffer)
                    context.h = null
                }
                break@doencoding
            } else if (buffer.length % 3 == 0) {
                // The look-ahead runs only at triplet boundaries, so leaving this mode never
                // strands a partial triplet.
                val position = context.f
                if (x3.y(context.a, position, baseMode)
                    != baseMode
                ) {
                    context.g = 0
                    break@doencoding
                }
            }
        }
        finishEncoding(context, buffer)
    }

    /**
     * Returns how many values were appended. Digits map to 4..13, A..Z to 14..39, and other
     * characters take a prefix value 0, 1 or 2 plus an offset.
     */
    open fun encodeAsciiChar(c: Char, sb: StringBuilder): Int {
        val i: Int
        if (c == ' ') {
            sb.append(3.toChar())
            i = 1
        } else {
            if (c >= '0' && c <= '9') {
                sb.append((c.code - 48 + 4).toChar())
                return 1
            }
            if (c >= 'A' && c <= 'Z') {
                sb.append((c.code - 65 + 14).toChar())
                return 1
            }
            // Control characters are appended unchanged after prefix 0.
            if (c < ' ') {
                sb.append(0.toChar())
                sb.append(c)
                return 2
            }
            if (c >= '!' && c <= '/') {
                sb.append(1.toChar())
                sb.append((c.code - 33).toChar())
                return 2
            }
            if (c >= ':' && c <= '@') {
                sb.append(1.toChar())
                sb.append((c.code - 58 + 15).toChar())
                return 2
            }
            if (c >= '[' && c <= '_') {
                sb.append(1.toChar())
                sb.append((c.code - 91 + 22).toChar())
                return 2
            }
            if (c >= '`' && c <= '\u007f') {
                sb.append(2.toChar())
                sb.append((c.code - 96).toChar())
                return 2
            }
            // Characters from 128 up get prefix 1 and 30, and then the character 128 lower is
            // encoded. 'é' (233) becomes 105 ('i'), giving 1, 30, 2, 9 and a return value of 4.
            sb.append(1.toChar()).append(30.toChar())
            i = encodeAsciiChar((c.code - 128).toChar(), sb) + 2
        }
        return i
    }

    /**
     * Open so a subclass can change which mode the look-ahead in d is compared against.
     */
    open val baseMode: Int
        get() = 1

    open fun finishEncoding(context: d_2, buffer: StringBuilder) {
        val availableSymbolCapacity: Int
        val currentCwCount = context.a()
        val nonEncodedCharCount = buffer.length % 3
        // Leftover values count for nothing here. For example, 5 buffered values add 2 codewords
        // and leave 2 values over.
        val symbolCapacityReached = currentCwCount + (buffer.length / 3 shl 1)
        context.d(symbolCapacityReached)
        availableSymbolCapacity = context.h.dataCapacity - symbolCapacityReached
        when {
            nonEncodedCharCount == 2 -> {
                //Pad the two remaining values to a full triplet
                buffer.append(0.toChar())
                while (buffer.length >= 3) {
                    writeEncodedTriplet(context, buffer)
                }
                if (context.c()) {
                    context.e(254.toChar())
                }
            }
            availableSymbolCapacity == 1 && nonEncodedCharCount == 1 -> { //One value left over and a single codeword free
                while (buffer.length >= 3) {
                    writeEncodedTriplet(context, buffer)
                }
                if (context.c()) {
                    context.e(254.toChar())
                }
                // The single leftover value is never written; instead context.f steps back one.
                context.f--
            }
            nonEncodedCharCount == 0 -> {
                while (buffer.length >= 3) {
                    writeEncodedTriplet(context, buffer)
                }
                // With no leftovers, codeword 254 is appended when capacity remains or context.c()
                // is still true.
                if (availableSymbolCapacity > 0 || context.c()) {
                    context.e(254.toChar())
                }
            }
            else -> { //Default case- this should never happen
                throw IllegalStateException("Unexpected case. Please report!")
            }
        }
        // Reset after every case, as d also does before leaving early.
        context.g = 0
    }

    /**
     * Throws ClassCastException if the stored value is not an s8.
     */
    override fun zza(): Any {
        return (zznv.b.get() as s8).zze()
    }
}
