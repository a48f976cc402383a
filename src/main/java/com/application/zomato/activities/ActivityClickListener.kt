package com.application.zomato.activities

import android.app.Activity
import android.view.View
import com.application.zomato.user.profile.view.UserProfileHeaderView

/**
 * A click listener that several screens share; [type] picks what a click does to [target]:
 * 1: the profile header's back icon goes back from its screen.
 */
class ActivityClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> ((target as UserProfileHeaderView).context as? Activity)?.onBackPressed()
        }
    }
}
