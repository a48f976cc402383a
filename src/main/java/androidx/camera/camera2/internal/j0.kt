/*
 * Gathers independent static helpers plus a completion listener. Most helpers feed nullable values
 * into StringBuilder.append, which writes "null" for null, and some return the builder text while
 * others return nothing so the caller can keep building. The helpers share no state, and the only
 * side effect outside their arguments is onComplete setting CrystalFlags.taskCompleted.
 */
package androidx.camera.camera2.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.q
import androidx.compose.ui.geometry.d_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a_2
import com.application.zomato.animations.AnimationHelper
import com.google.android.filament.utils.Float3
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.crystal.util.CrystalFlags
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.jvm.internal.Intrinsics

class j0 : AnimationHelper.Callback, OnCompleteListener<Any?> {

    companion object {

        // Each set bit of defaultsMask replaces the matching argument with its default value.
        @JvmStatic
        fun animateWithDefaults(
            gesture: q,
            firstValue: Float,
            offset: Long,
            secondValue: Float,
            defaultsMask: Int
        ) {
            var value = firstValue
            var position = offset
            // Each bit swaps in a default: bit 1 sets value to 1f, bit 2 sets position to d_2.c
            // and bit 4 sets secondValue to 0f; mask 5 therefore calls gesture.a(1f, 0f, offset).
            if ((defaultsMask and 1) != 0) {
                value = 1f
            }
            if ((defaultsMask and 2) != 0) {
                position = d_2.c
            }
            gesture.a(value, if ((defaultsMask and 4) != 0) 0f else secondValue, position)
        }

        @JvmStatic
        fun appendBooleanStrings(
            sb: StringBuilder,
            bool: Boolean?,
            str1: String?,
            str2: String?,
            str3: String?
        ) {
            // A null Boolean is written as "null", otherwise "true" or "false".
            sb.append(bool)
            sb.append(str1)
            sb.append(str2)
            sb.append(str3)
        }

        @JvmStatic
        fun appendColorAction(
            sb: StringBuilder,
            color: ColorData?,
            str1: String?,
            action: ActionItemData?,
            str2: String?
        ) {
            sb.append(color)
            sb.append(str1)
            sb.append(action)
            sb.append(str2)
        }

        @JvmStatic
        fun appendFloatChar(sb: StringBuilder, float: Float, c: Char): String {
            // The return value is the whole builder text: sb holding "x=" with 1.5f and ')' gives
            // "x=1.5)".
            sb.append(float)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendFourStrings(
            sb: StringBuilder,
            str1: String?,
            str2: String?,
            str3: String?,
            str4: String?
        ): String {
            // Returns all builder contents, including anything written before this call.
            sb.append(str1)
            sb.append(str2)
            sb.append(str3)
            sb.append(str4)
            return sb.toString()
        }

        @JvmStatic
        fun appendIntegerBoolean(
            sb: StringBuilder,
            integer: Int?,
            str: String?,
            bool: Boolean?,
            str2: String?
        ) {
            sb.append(integer)
            sb.append(str)
            sb.append(bool)
            sb.append(str2)
        }

        @JvmStatic
        fun buildTextColorString(
            startStr: String,
            textData: TextData?,
            middleStr: String?,
            colorData: ColorData?,
            endStr: String?
        ): StringBuilder {
            // Returns the builder itself so callers can keep appending.
            return StringBuilder(startStr)
                .append(textData)
                .append(middleStr)
                .append(colorData)
                .append(endStr)
        }

        @JvmStatic
        fun checkNotNullPairs(
            s1: String?,
            s2: String?,
            s3: String?,
            s4: String?,
            s5: String?,
            s6: String?,
            s7: String?,
            s8: String?
        ) {
            // Arguments come in (value, name) pairs: checkNotNullParameter throws
            // NullPointerException naming s2, s4, s6 or s8 when s1, s3, s5 or s7 is null, and
            // checks stop at the first failure.
            Intrinsics.checkNotNullParameter(s1, s2)
            Intrinsics.checkNotNullParameter(s3, s4)
            Intrinsics.checkNotNullParameter(s5, s6)
            Intrinsics.checkNotNullParameter(s7, s8)
        }

        @JvmStatic
        fun concatParts(
            str1: String,
            str2: String?,
            str3: String?,
            list: List<*>?,
            str4: String?
        ): String {
            // The list is written through its toString, for example "[a, b]", or "null".
            return StringBuilder(str1)
                .append(str2)
                .append(str3)
                .append(list)
                .append(str4)
                .toString()
        }

        @JvmStatic
        fun createTransaction(
            fragmentManager: FragmentManager,
            supportFragmentManager: FragmentManager
        ): a_2 {
            return a_2(supportFragmentManager)
        }

        @JvmStatic
        fun describeLocation(locationHelper: LocationUtils.Companion): String {
            return locationHelper.getLocation().toString()
        }

        @JvmStatic
        fun inflateView(
            parent: ViewGroup?,
            tag: String,
            layoutRes: Int,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // A null parent fails here with tag as the parameter name, before the !! is reached.
            Intrinsics.checkNotNullParameter(parent, tag)
            // With attachToRoot true, inflate adds the view to container and returns container,
            // not the inflated view.
            return LayoutInflater.from(parent!!.getContext()).inflate(
                layoutRes,
                container,
                attachToRoot
            )
        }

        @JvmStatic
        fun newBuilder(str1: String?): StringBuilder {
            // A null str1 leaves the builder holding "null".
            return StringBuilder().append(str1)
        }

        @JvmStatic
        fun noOp() {
            // Do nothing
        }

        @JvmStatic
        fun yDistance(point: Float3, targetY: Float): Float {
            // Only the vertical gap counts: y 2 and targetY -1 give 3.
            return Math.abs(targetY - point.y)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The Tasks API calls onComplete on success, failure or cancellation, and the task is not
        // inspected, so the flag is set in every case.
        CrystalFlags.taskCompleted = true
    }
}
