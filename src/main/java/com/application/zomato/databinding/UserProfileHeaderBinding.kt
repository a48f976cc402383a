/*
 * Looks up the profile header's views once, when bind wraps an already inflated header view, and
 * keeps them as fields so callers skip repeated lookups. Every lookup uses requireViewById, so a
 * layout without one of these ids makes bind throw instead of leaving a null field. The two
 * included header buttons each get their own small wrapper, which searches only inside its
 * include.
 */
package com.application.zomato.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.user.profile.view.CheckInTagView
import com.application.zomato.user.profile.view.FollowButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** The binding of layout/user_profile_header: the profile header's views. */
class UserProfileHeaderBinding private constructor(private val rootView: View) : ViewBinding {

    /** An included header button: its [container] and its [label]. */
    class HeaderButtonBinding(val container: View) {
        /**
         * Searched inside the include's container, not the header root, so both includes can use
         * the same label id and each finds its own label.
         */
        val label: ZTextView = ViewCompat.requireViewById(container, R.id.header_button_label)
    }

    /**
     * These fields are filled in declaration order while the object is built; any id missing from
     * the layout makes requireViewById throw IllegalArgumentException there.
     */
    val headerContent: LinearLayout = ViewCompat.requireViewById(rootView, R.id.header_content)
    val coverImage: ImageView = ViewCompat.requireViewById(rootView, R.id.cover_image)
    val backIcon: View = ViewCompat.requireViewById(rootView, R.id.back_icon)
    val avatar: ImageView = ViewCompat.requireViewById(rootView, R.id.avatar)
    val avatarEditIcon: View = ViewCompat.requireViewById(rootView, R.id.avatar_edit_icon)
    val profileImageView: ImageView = ViewCompat.requireViewById(rootView, R.id.profile_image_view)
    val nameText: ZTextView = ViewCompat.requireViewById(rootView, R.id.name_text)
    val handleText: ZTextView = ViewCompat.requireViewById(rootView, R.id.handle_text)
    val descriptionText: ZTextView = ViewCompat.requireViewById(rootView, R.id.description_text)
    val reviewsContainer: View = ViewCompat.requireViewById(rootView, R.id.reviews_container)
    val reviewsCountText: ZTextView = ViewCompat.requireViewById(rootView, R.id.reviews_count_text)
    val followersContainer: View = ViewCompat.requireViewById(rootView, R.id.followers_container)
    val followersCountText: ZTextView = ViewCompat.requireViewById(rootView, R.id.followers_count_text)
    val followButton: FollowButton = ViewCompat.requireViewById(rootView, R.id.follow_button)
    val secondaryText: ZTextView = ViewCompat.requireViewById(rootView, R.id.secondary_text)
    val expertiseTitle: ZTextView = ViewCompat.requireViewById(rootView, R.id.expertise_title)
    val expertiseViewMoreText: ZTextView = ViewCompat.requireViewById(rootView, R.id.expertise_view_more_text)
    val expertiseContainer: ViewGroup = ViewCompat.requireViewById(rootView, R.id.expertise_container)
    /**
     * addPhotoLayout and editProfileLayout are separate wrappers of the same button layout, each
     * bound to its own include id.
     */
    val addPhotoLayout = HeaderButtonBinding(ViewCompat.requireViewById(rootView, R.id.add_photo_layout))
    val editProfileContainer: View = ViewCompat.requireViewById(rootView, R.id.edit_profile_container)
    val editProfileLayout = HeaderButtonBinding(ViewCompat.requireViewById(rootView, R.id.edit_profile_layout))
    val actionTextContainer: View = ViewCompat.requireViewById(rootView, R.id.action_text_container)
    val actionText: ZTextView = ViewCompat.requireViewById(rootView, R.id.action_text)
    val checkInTag: CheckInTagView = ViewCompat.requireViewById(rootView, R.id.check_in_tag)
    val businessActionsContainer: ViewGroup = ViewCompat.requireViewById(rootView, R.id.business_actions_container)

    /**
     * Returns the same view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers write UserProfileHeaderBinding.bind(view); with the constructor
         * private, bind is the only way to build one.
         */
        @JvmStatic
        fun bind(view: View): UserProfileHeaderBinding = UserProfileHeaderBinding(view)
    }
}
