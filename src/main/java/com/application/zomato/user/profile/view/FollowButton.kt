/*
 * Profile follow toggle: one call sets both the view's selected flag and its label, so the two
 * stay in step.
 */
package com.application.zomato.user.profile.view

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** The profile header's follow button: "Following" while selected, else "Follow". */
class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZTextView(context, attrs) {

    fun setSelectedState(isFollowing: Boolean) {
        // Selected means following; the label below is picked from the same flag.
        isSelected = isFollowing
        setText(if (isFollowing) R.string.profile_following else R.string.profile_follow)
    }
}
