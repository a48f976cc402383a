package com.application.zomato.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.user.profile.view.CheckInTagView
import com.application.zomato.user.profile.view.FollowButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The binding of layout/user_profile_header: the profile header's views. */
class UserProfileHeaderBinding private constructor(private val rootView: View) : ViewBinding {

    /** An included header button: its [container] and its [label]. */
    class HeaderButtonBinding(val container: View) {
        val label: ZTextView = container.findViewById(R.id.header_button_label)
    }

    val headerContent: LinearLayout = rootView.findViewById(R.id.header_content)
    val coverImage: ImageView = rootView.findViewById(R.id.cover_image)
    val backIcon: View = rootView.findViewById(R.id.back_icon)
    val avatar: ImageView = rootView.findViewById(R.id.avatar)
    val avatarEditIcon: View = rootView.findViewById(R.id.avatar_edit_icon)
    val profileImageView: ImageView = rootView.findViewById(R.id.profile_image_view)
    val nameText: ZTextView = rootView.findViewById(R.id.name_text)
    val handleText: ZTextView = rootView.findViewById(R.id.handle_text)
    val descriptionText: ZTextView = rootView.findViewById(R.id.description_text)
    val reviewsContainer: View = rootView.findViewById(R.id.reviews_container)
    val reviewsCountText: ZTextView = rootView.findViewById(R.id.reviews_count_text)
    val followersContainer: View = rootView.findViewById(R.id.followers_container)
    val followersCountText: ZTextView = rootView.findViewById(R.id.followers_count_text)
    val followButton: FollowButton = rootView.findViewById(R.id.follow_button)
    val secondaryText: ZTextView = rootView.findViewById(R.id.secondary_text)
    val expertiseTitle: ZTextView = rootView.findViewById(R.id.expertise_title)
    val expertiseViewMoreText: ZTextView = rootView.findViewById(R.id.expertise_view_more_text)
    val expertiseContainer: ViewGroup = rootView.findViewById(R.id.expertise_container)
    val addPhotoLayout = HeaderButtonBinding(rootView.findViewById(R.id.add_photo_layout))
    val editProfileContainer: View = rootView.findViewById(R.id.edit_profile_container)
    val editProfileLayout = HeaderButtonBinding(rootView.findViewById(R.id.edit_profile_layout))
    val actionTextContainer: View = rootView.findViewById(R.id.action_text_container)
    val actionText: ZTextView = rootView.findViewById(R.id.action_text)
    val checkInTag: CheckInTagView = rootView.findViewById(R.id.check_in_tag)
    val businessActionsContainer: ViewGroup = rootView.findViewById(R.id.business_actions_container)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): UserProfileHeaderBinding = UserProfileHeaderBinding(view)
    }
}
