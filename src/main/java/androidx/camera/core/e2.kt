/*
 * Static helpers in three groups. a–f read typed values from a g1 config by calling its k with a
 * key and a fallback. g–i do small numeric and color arithmetic. j–l and n–q build strings by
 * concatenation, where null values are rendered as "null".
 */
package androidx.camera.core

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.g1
import androidx.fragment.app.Fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import android.animation.ArgbEvaluator

public object e2 {
    /**
     * a through e each pass their key with a null fallback to config.k and return the result
     * unchanged.
     */
    @JvmStatic
    public fun a(config: g1): CameraSelector? {
        return config.k(g1.q, null)
    }

    @JvmStatic
    public fun b(config: g1): CaptureConfig.a? {
        return config.k(g1.o, null)
    }

    @JvmStatic
    public fun c(config: g1): CaptureConfig? {
        return config.k(g1.m, null)
    }

    @JvmStatic
    public fun d(config: g1): SessionConfig? {
        return config.k(g1.l, null)
    }

    @JvmStatic
    public fun e(config: g1): SessionConfig.c? {
        return config.k(g1.n, null)
    }

    /**
     * Uses 0 as the fallback and casts the result to Int, so a non-Int value throws
     * ClassCastException.
     */
    @JvmStatic
    public fun f(config: g1): Int {
        return config.k(g1.p, 0) as Int
    }

    /**
     * For example, g(5, 1, 2, 3) = (5 − 1) × 2 + 3 = 11.
     */
    @JvmStatic
    fun g(d: Double, d1: Double, d2: Double, d3: Double): Double = (d - d1) * d2 + d3

    /**
     * For example, a hash of 10 with i = 3 and i2 = 31 gives (10 + 3) × 31 = 403.
     */
    @JvmStatic
    fun h(obj: LayoutConfigData, i: Int, i2: Int): Int = (obj.hashCode() + i) * i2

    /**
     * obj is the start color and i the end color, so f = 0 leans to obj and f = 1 to i. A null
     * result throws NullPointerException carrying errorMessage.
     */
    @JvmStatic
    fun i(i: Int, argbEvaluator: ArgbEvaluator, f: Float, obj: Int?, errorMessage: String): Any = argbEvaluator.evaluate(f, obj, i) ?: throw NullPointerException(errorMessage)

    /**
     * i only sets the builder's initial capacity and is not appended, so j(16, "a", 1, "b", 2)
     * returns "a1b2".
     */
    @JvmStatic
    fun j(i: Int, str1: String?, j: Int, str2: String?, k: Int): String = StringBuilder(i).append(str1).append(j).append(str2).append(k).toString()

    /**
     * A null str1 makes the StringBuilder constructor throw NullPointerException, while a null
     * fragment is appended as "null".
     */
    @JvmStatic
    fun k(str1: String?, f: Fragment?, str2: String?): String = StringBuilder(str1).append(f).append(str2).toString()

    /**
     * The nullable plus renders nulls as text, so l(null, "a", null) returns "nullanull".
     */
    @JvmStatic
    fun l(str1: String?, str2: String?, str3: String?): String = str1.plus(str2).plus(str3)

    @JvmStatic
    fun m(i: Int, i2: Int, cls: Class<*>?) {
        throw NullPointerException()
    }

    /**
     * Appends the four values to the caller's builder in argument order and returns nothing. Nulls
     * append "null".
     */
    @JvmStatic
    fun n(sb: StringBuilder, actionItemData: ActionItemData?, str2: String?, list: List<*>?, str3: String?) {
        sb.append(actionItemData)
        sb.append(str2)
        sb.append(list)
        sb.append(str3)
    }

    /**
     * Same pattern as n: text, separator, action, then the trailing string.
     */
    @JvmStatic
    fun o(sb: StringBuilder, textData: TextData?, str2: String?, actionItemData: ActionItemData?, str3: String?) {
        sb.append(textData)
        sb.append(str2)
        sb.append(actionItemData)
        sb.append(str3)
    }

    /**
     * Same four-step append, starting from a plain string.
     */
    @JvmStatic
    fun p(sb: StringBuilder, str1: String?, str2: String?, list: List<*>?, str3: String?) {
        sb.append(str1)
        sb.append(str2)
        sb.append(list)
        sb.append(str3)
    }

    /**
     * Appends both lists through their toString, with the separator between them and the trailing
     * string at the end.
     */
    @JvmStatic
    fun q(sb: StringBuilder, list1: List<*>?, str2: String?, list2: List<*>?, str3: String?) {
        sb.append(list1)
        sb.append(str2)
        sb.append(list2)
        sb.append(str3)
    }
}
