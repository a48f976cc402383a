package com.application.zomato.red.thankyoupage

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable
import java.lang.ref.WeakReference

/** The Gold membership's thank-you page; its cross opens the page's deeplink through [navigatorRef]. */
class GoldThankYouFragment : Fragment() {
    /** Opens the pages the thank-you page leads to. */
    interface Navigator {
        fun openDeepLink(deepLink: String?)
    }

    /** What the page shows: its [model]. */
    class Holder(var model: Model? = null)

    /** The page's data: where its cross leads. */
    class Model(val crossClickDeepLink: String? = null) : Serializable

    /** The page's rows. */
    val adapter = UniversalAdapter()

    var navigatorRef: WeakReference<Navigator>? = null
    var holder: Holder? = null
}
