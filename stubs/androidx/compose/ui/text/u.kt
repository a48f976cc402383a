// Stands for Compose's TextRange (androidx.compose.ui.text, not served) under the shipped app's
// shortened name: a range packed in a Long, start in the high 32 bits and end in the low 32;
// e is its smaller end and d its larger one.
package androidx.compose.ui.text

object u {
    @JvmStatic
    fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
