// Stands for a shortened class of the shipped app (androidx.compose.ui.text.input.g_2) whose h is
// Guava's Strings.lenientFormat: the template with each %s replaced by the next argument.
package androidx.compose.ui.text.input

import com.google.common.base.Strings

object g_2 {
    @JvmStatic
    fun h(template: String, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
