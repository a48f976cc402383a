package com.application.zomato.user

/** Shows the edit-profile screen again with its profile as it now is (the screen is made anew). */
class ProfileRefreshRunnable(private val activity: EditProfileActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing && !activity.isDestroyed) activity.recreate()
    }
}
