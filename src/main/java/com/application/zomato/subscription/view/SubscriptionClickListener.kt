package com.application.zomato.subscription.view

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.image.ImageData

/** Taps on a subscription page; [type] 0: the header image, which runs its click action. */
class SubscriptionClickListener(private val type: Int, private val fragment: SubscriptionFragment, private val payload: Any?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> ActionItemResolver.resolve((payload as ImageData?)?.clickAction, fragment.context)
        }
    }
}
