package com.application.zomato.qrScanner.view

import android.view.View
import com.application.zomato.user.profile.view.UserProfileHeaderView

/**
 * A click listener that several screens share; [type] picks what a click does to [target]:
 * 1: the profile header's followers count tells the header's callback.
 */
class ScannerActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> (target as UserProfileHeaderView).currentData?.callback?.onFollowersClicked()
        }
    }
}
