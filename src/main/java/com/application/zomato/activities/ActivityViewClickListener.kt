package com.application.zomato.activities

import android.view.View
import com.application.zomato.user.profile.view.UserProfileHeaderView

/**
 * A click listener that several screens share; [type] picks what a click does to [target]:
 * 5: the profile header's edit-profile button tells the header's callback.
 */
class ActivityViewClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            5 -> (target as UserProfileHeaderView).currentData?.callback?.onEditProfileClicked()
        }
    }
}
