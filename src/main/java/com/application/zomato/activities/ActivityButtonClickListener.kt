package com.application.zomato.activities

import android.view.View
import com.application.zomato.user.profile.view.UserProfileHeaderView

/**
 * A click listener that several screens share; [type] picks what a click does to [target]:
 * 4: the profile header's add-photo button tells the header's callback.
 */
class ActivityButtonClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            4 -> (target as UserProfileHeaderView).currentData?.callback?.onAddPhotoClicked()
        }
    }
}
