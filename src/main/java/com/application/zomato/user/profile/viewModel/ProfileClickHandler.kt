package com.application.zomato.user.profile.viewModel

import android.view.View

/** A tap on a profile header: tells the header's listener which profile was tapped. */
class ProfileClickHandler(private val profileData: UserProfileHeaderViewModel.ProfileData) : View.OnClickListener {
    override fun onClick(v: View?) {
        profileData.listener?.onProfileHeaderClicked(profileData.profileId)
    }
}
