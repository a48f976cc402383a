package com.zomato.android.zcommons.baseinterface

/** A screen that hears when the user signs in, while it is registered. */
interface UserLoggedInCallBackListener {
    fun userHasLoggedIn()

    companion object {
        private val listeners = LinkedHashSet<UserLoggedInCallBackListener>()

        @JvmStatic
        fun register(listener: UserLoggedInCallBackListener) {
            listeners.add(listener)
        }

        @JvmStatic
        fun unregister(listener: UserLoggedInCallBackListener) {
            listeners.remove(listener)
        }

        /** The user signed in: every registered screen hears it, and so do the registered pages ([CommunicatorRegistry]). */
        @JvmStatic
        fun notifyUserLoggedIn() {
            listeners.toList().forEach { it.userHasLoggedIn() }
            CommunicatorRegistry.getInstance().notifyUserLoggedIn()
        }
    }
}
