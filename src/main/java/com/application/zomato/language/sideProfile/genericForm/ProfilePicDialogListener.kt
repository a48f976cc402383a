/*
 * Handles the two buttons of a profile-picture removal dialog. Both buttons first dismiss the
 * dialog; only the positive one then starts a RemoveProfilePicAsyncTask.
 */
package com.application.zomato.language.sideProfile.genericForm

import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.async.RemoveProfilePicAsyncTask
import android.os.AsyncTask
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

class ProfilePicDialogListener(val activity: GenericFormActivity) : DialogSnippet.ZCustomDialogListener {
    override fun onNegativeClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
    }

    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
        UploadManager.getInstance()
        // A new task is created on each confirmation because an AsyncTask can run only once.
        // THREAD_POOL_EXECUTOR lets it run in parallel instead of waiting in AsyncTask's default
        // serial queue.
        RemoveProfilePicAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

}
