package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import java.util.concurrent.CopyOnWriteArrayList

/** The app's one upload manager: the user's uploads and removals report their end to its callbacks. */
class UploadManager private constructor() {
    private val callbacks = CopyOnWriteArrayList<UploadManagerCallback>()

    fun addCallback(callback: UploadManagerCallback) {
        callbacks.addIfAbsent(callback)
    }

    /** Tells every callback how the [requestType] call ended. */
    fun onFinish(requestType: Int, success: Boolean, message: String?) {
        callbacks.forEach { it.onFinish(requestType, success, message) }
    }

    companion object {
        const val REMOVE_PROFILE_PIC = 1
        const val UPDATE_USER_INFO = 2

        /** The user's account calls. */
        @JvmStatic
        val userApi: UserApi by lazy { com.library.zomato.commonskit.RetrofitHelper.createService(UserApi::class.java) }

        @Volatile
        private var instance: UploadManager? = null

        @JvmStatic
        fun getInstance(): UploadManager = instance ?: synchronized(this) {
            instance ?: UploadManager().also { instance = it }
        }
    }
}
