/*
 * Dispatches a click to one of several actions, chosen by the integer tag, and casts the target to
 * that tag's type at click time, so a mismatched target throws then. Tags 0 and 2 behave as in
 * TaggedActionClickListener. Any tag outside 0 to 4 calls fetchData on a FeedbackRepository
 * target.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.zomato.commons.common.DataWrapper
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.mediakit.photos.photo.fragments.PhotosParentFragment
import com.zomato.reviewsFeed.feedback.repo.FeedbackRepository
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener

// Each tag expects its own target type.
class TaggedClickListener(val target: Any, val tag: Int) : ActionClickListener {
    override fun onClick(view: View) {
        when (tag) {
            4 -> {
                (target as PhotosParentFragment).photosCallback?.onRetryClicked()
            }
            // Tag 3 sets the refresh-requested flag first and then marks loading with
            // DataWrapper(true).
            3 -> {
                (target as CrystalFragmentV2VMImpl).refreshRequestedLiveData.value = true
                (target as CrystalFragmentV2VMImpl).loadingLiveData.value = DataWrapper(true)
            }
            2 -> {
                (target as Function0<*>).invoke()
            }
            1 -> {
                (target as UserProfileViewModel).fetchData()
            }
            0 -> {
                (target as LoadingErrorStateData).clickListener?.onClick(view)
            }
            else -> {
                (target as FeedbackRepository).fetchData()
            }
        }
    }
}
