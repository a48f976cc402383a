package com.application.zomato.login

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/** The sheet of the other login options; the option tapped goes to the listener in [listenerRef]. */
class MoreLoginBottomSheet : BottomSheetDialogFragment() {

    /** Held weakly, so the sheet does not keep the login page alive. */
    var listenerRef: WeakReference<Listener>? = null

    interface Listener {
        fun onLoginOptionClicked(option: LoginOptionButtonV2)
    }
}
