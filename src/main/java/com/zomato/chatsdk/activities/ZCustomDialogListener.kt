package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment

/** The callback screen's restart dialog: its positive button starts the callback session again. */
class ZCustomDialogListener(val activity: CallbackActivity) : ChatSDKDialogFragment.Listener {
    override fun onPositiveActionClicked() {
        activity.viewModel.start(System.currentTimeMillis())
    }
}
