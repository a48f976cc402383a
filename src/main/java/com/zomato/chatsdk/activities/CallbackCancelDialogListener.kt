package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

/** The cancel-callback alert's listener: confirming it closes the callback request of [activity]. */
class CallbackCancelDialogListener(val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onPositiveActionClicked() {
        activity.viewModel.closeRequest(false)
    }
}
