/*
 * Renders a user's profile header inside an AppBarLayout from a UserProfileHeaderViewModel. The
 * layout is inflated and bound when the view is constructed, and the init block attaches every
 * click listener once, each built from this view and a fixed integer. setData stores the model in
 * currentData and then pushes its fields into the bound views. Most fields switch a view between
 * VISIBLE and GONE depending on whether the text or list is empty. Because listeners are never
 * reattached, setData can be called repeatedly to rebind new data.
 */
package com.application.zomato.user.profile.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.application.zomato.activities.ActivityButtonClickListener
import com.application.zomato.activities.ActivityClickListener
import com.application.zomato.activities.ActivityViewClickListener
import com.application.zomato.app.CommonLib
import com.application.zomato.collections.v14.views.CollectionsClickListener
import com.application.zomato.databinding.UserProfileHeaderBinding
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher3
import com.application.zomato.language.sideProfile.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericForm.ClickActionDispatcher
import com.application.zomato.newRestaurant.view.ClickDispatcher
import com.application.zomato.phoneverification.view.DispatchingClickListener
import com.application.zomato.qrScanner.view.ClickActionRouter
import com.application.zomato.qrScanner.view.ScannerActionClickListener
import com.application.zomato.qrScanner.view.ScannerClickListener
import com.application.zomato.user.profile.viewModel.UserProfileHeaderViewModel
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.NumberUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.ViewModelBindings
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class UserProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs), SnippetDataBinder<UserProfileHeaderViewModel?> {
    /**
     * Holds the model from the last setData call, null included. setData assigns it first and then
     * reads the self-profile and image-click flags back through it.
     */
    var currentData: UserProfileHeaderViewModel? = null

    /**
     * Property initializers run before init in declaration order, so binding must stay above the
     * init block. Inflating with this as the root attaches the layout to the AppBarLayout before
     * bind wraps it.
     */
    val binding: UserProfileHeaderBinding =
        UserProfileHeaderBinding.bind(inflate(context, R.layout.user_profile_header, this))

    init {

        // With no outline provider, Android computes no outline for the view, so elevation draws
        // no shadow around the header.
        outlineProvider = null

        // Listeners are attached here rather than in setData, so rebinding data never replaces or
        // duplicates them. Each listener receives this view and a fixed integer.
        binding.avatar.setOnClickListener(ClickDispatcher3(this, 5))

        binding.backIcon.setOnClickListener(ActivityClickListener(this, 1))

        binding.profileImageView.setOnClickListener(DispatchingClickListener(this, 2))

        binding.reviewsContainer.setOnClickListener(CollectionsClickListener(this, 3))

        binding.followersContainer.setOnClickListener(ScannerActionClickListener(this, 1))

        binding.followButton.setOnClickListener(ClickActionRouter(this, 2))

        binding.expertiseViewMoreText.setOnClickListener(ViewClickDispatcher(this, 4))

        binding.actionText.setOnClickListener(ClickDispatcher(this, 3))

        binding.checkInTag.setOnClickListener(ScannerClickListener(this, 1))

        binding.expertiseContainer.setOnClickListener(ClickActionDispatcher(this, 3))

        binding.addPhotoLayout.label.setOnClickListener(ActivityButtonClickListener(this, 4))

        binding.editProfileLayout.label.setOnClickListener(ActivityViewClickListener(this, 5))
    }

    override fun setData(data: UserProfileHeaderViewModel?) {
        currentData = data
        // A null model is still stored in currentData, but every view keeps whatever the previous
        // call bound.
        if (data == null) return

        ViewModelBindings.bindImage(binding.coverImage, data.coverImageUrl, "")
        // The back icon appears only on the user's own profile.
        val showBackIcon = currentData?.isSelfProfile() == true
        binding.backIcon.setVisibility(if (showBackIcon) View.VISIBLE else View.GONE)
        val showImageClickCta =
            currentData?.let { it.isSelfProfile() && !it.isImageClickDisabled } == true
        binding.profileImageView.isClickable = showImageClickCta
        // The profile image is hidden only when overlay text exists and is non-empty. An overlay
        // whose text is "" leaves it visible.
        binding.profileImageView.setVisibility(
            if (data.profileImage != null && data.profileImage.overlayTextData != null &&
                !TextUtils.isEmpty(data.profileImage.overlayTextData.text)
            ) View.GONE else View.VISIBLE
        )
        // This is the same condition as showImageClickCta. The avatar is clickable, and its edit
        // icon visible, only on the user's own profile when image clicks are not disabled.
        val showAvatarClickCta =
            currentData?.let { it.isSelfProfile() && !it.isImageClickDisabled } == true
        binding.avatar.isClickable = showAvatarClickCta
        binding.avatarEditIcon.setVisibility(if (showAvatarClickCta) View.VISIBLE else View.GONE)
        val name = data.name ?: ""
        // Trimming strips leading and trailing characters up to ' ', meaning spaces and control
        // characters. A name of 60 characters after trimming shows its first 50. A name of 50 or
        // fewer keeps its original untrimmed form, and a null name shows "".
        val userName =
            if (!TextUtils.isEmpty(data.name) &&
                data.name.trim { it <= ' ' }.length > MAX_CHARS_FOR_NAME
            ) data.name
                .trim { it <= ' ' }.substring(0,
                MAX_CHARS_FOR_NAME
            )
            else name
        binding.nameText.setText(userName)
        // For example, a handle "foo" is shown as "@foo", and an empty handle hides the view.
        val useHandle =
            if (TextUtils.isEmpty(data.handle)) "" else "@" + data.handle
        binding.handleText.apply {
            setText(useHandle)
            setVisibility(if (TextUtils.isEmpty(data.handle)) View.GONE else View.VISIBLE)
        }
        binding.descriptionText.apply {
            setText(data.description)
            setVisibility(if (TextUtils.isEmpty(data.description)) View.GONE else View.VISIBLE)
        }
        val reviewCount = NumberUtils.getFormattedCount(data.reviewsCount)
        binding.reviewsCountText.setText(reviewCount)
        val followersText = NumberUtils.getFormattedCount(data.followersCount)
        binding.followersCountText.setText(followersText)
        val followCtaTVisibility = if (data.showFollowButton) View.VISIBLE else View.GONE
        binding.followButton.apply {
            setVisibility(followCtaTVisibility)
            setSelectedState(data.isFollowing)
        }
        binding.secondaryText.apply {
            setText(data.secondaryText)
            setVisibility(if (TextUtils.isEmpty(data.secondaryText)) View.GONE else View.VISIBLE)
        }

        // With 1 expertise, the title is one_expertise formatted with 1 plus ":". With 3, it is
        // many_expertise formatted with 3 plus ":". An empty or null list gives "" and hides the
        // title.
        val expertisesTitle: String =
            if (ListUtils.isCollectionEmpty(data.expertises)) ""
            else (if (data.expertises.size == 1) ResourceUtils.getFormattedString(R.string.one_expertise, 1)
            else ResourceUtils.getFormattedString(R.string.many_expertise, data.expertises.size)) + ":"
        binding.expertiseTitle.apply {
            setText(expertisesTitle)
            setVisibility(if (ListUtils.isCollectionEmpty(data.expertises)) View.GONE else View.VISIBLE)
        }
        val expertiseViewMoreText =
            if (!TextUtils.isEmpty(data.expertiseViewMoreText)) data.expertiseViewMoreText else ""
        binding.expertiseViewMoreText.apply {
            setText(expertiseViewMoreText)
            setVisibility(if (TextUtils.isEmpty(data.expertiseViewMoreText)) View.GONE else View.VISIBLE)
        }
        // The add-photo and edit-profile controls are shown exactly when the follow button is
        // hidden, so the two groups never appear together.
        binding.addPhotoLayout.container.setVisibility(if (data.showFollowButton) View.GONE else View.VISIBLE)
        binding.addPhotoLayout.label.apply {
            setText(data.addPhotoButtonData.getButtonText())
            setTextDrawableStart((data.addPhotoButtonData.getEndIcon()))
        }
        binding.editProfileContainer.setVisibility(if (data.showFollowButton) View.GONE else View.VISIBLE)
        binding.editProfileLayout.label.apply {
            setText(data.editProfileButtonData.getButtonText())
            setTextDrawableStart((data.editProfileButtonData.getEndIcon()))
        }
        binding.actionTextContainer.setVisibility(if (TextUtils.isEmpty(data.actionText)) View.GONE else View.VISIBLE)
        binding.actionText.apply {
            setText(data.actionText)
            setVisibility(if (TextUtils.isEmpty(data.actionText)) View.GONE else View.VISIBLE)
        }
        // Pushes the header content down by the status bar height. Only the top padding is passed;
        // the other sides are null.
        AtomicViewUtils.updatePadding(
            binding.headerContent,
            null,
            ViewUtils.getStatusBarHeight(),
            null,
            null,
            13
        )
        // The colour comes from data.tagColor through CommonLib.getColorOrDefault, with
        // sushi_grey_500 passed alongside it.
        val tagColor: Int =
            CommonLib
                .getColorOrDefault(
                    ResourceUtils.getColor(R.color.sushi_grey_500),
                    data.tagColor
                )
        binding.checkInTag.apply {
            setTagColor(tagColor)
            setVisibility(if (TextUtils.isEmpty(data.tagText)) View.GONE else View.VISIBLE)
        }
        // For example, tagCount 3 and tagText "Check-ins" give "3 | Check-ins". The empty string
        // adds nothing. When tagText is empty, the tag is hidden regardless of this text.
        val checkInText: String =
            data.tagCount.toString() + "" + " | " +
                    data.tagText
        binding.checkInTag.setText(checkInText)
        // The container is set to GONE on every bind regardless of data, but its children are
        // still bound from businessActions.
        binding.businessActionsContainer.apply {
            setVisibility(View.GONE)
            ViewModelBindings.bindChildren(
                this,
                data.businessActions,
                R.layout.tile_profile_header_businessaction
            )
        }
        // Visibility follows data.expertises, while the children come from data.expertisePills.
        // Both lists must agree for the container to show pills.
        val expertiseVisibility = if (ListUtils.isCollectionEmpty(data.expertises)) View.GONE else View.VISIBLE
        binding.expertiseContainer.apply {
            setVisibility(expertiseVisibility)
            ViewModelBindings.bindChildren(this, data.expertisePills, R.layout.tile_profile_header_expertise_pill)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Longer names are cut to this many characters
        private const val MAX_CHARS_FOR_NAME = 50
    }

}
