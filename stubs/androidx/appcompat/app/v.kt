// Stands for a shortened helper of the shipped app (androidx.appcompat.app.v): a(html) reads
// [html] as HTML into styled text (Android 7+ form of Html.fromHtml).
package androidx.appcompat.app

import android.text.Html
import android.text.Spanned

object v {
    @JvmStatic
    fun a(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
