// Stands for a shortened class of the shipped app (_COROUTINE.a_2) whose i is Guava's
// Preconditions.checkArgument: throws IllegalArgumentException with the message when ok is false.
package _COROUTINE

import com.google.common.base.Preconditions

object a_2 {
    @JvmStatic
    fun i(value: Long, message: String, ok: Boolean) = Preconditions.checkArgument(ok, message, value)
}
