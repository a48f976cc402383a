package androidx.camera.camera2.internal.compat

import android.webkit.WebView
import java.lang.ref.WeakReference

/** The bridge between a payment web page ([webViewRef], held weakly) and the UPI apps it opens. */
class UpiJsBridge(webView: WebView) {
    val webViewRef: WeakReference<WebView>? = WeakReference(webView)
}
