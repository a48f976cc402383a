package com.zomato.android.zcommons.baseinterface

import com.zomato.ui.lib.data.action.RefreshActionHandler
import java.util.concurrent.CopyOnWriteArraySet

/** The pages alive now that other parts of the app may talk to: a page registers while it exists. */
class CommunicatorRegistry private constructor() {

    private val communicators = CopyOnWriteArraySet<Any>()

    fun register(communicator: Any) {
        communicators.add(communicator)
    }

    fun unregister(communicator: Any) {
        communicators.remove(communicator)
    }

    /** The user signed in: each registered page that reloads on it ([RefreshActionHandler]) hears it. */
    fun notifyUserLoggedIn() = communicators.forEach { (it as? RefreshActionHandler)?.userHasLoggedIn() }

    companion object {
        private val instance = CommunicatorRegistry()

        @JvmStatic
        fun getInstance(): CommunicatorRegistry = instance
    }
}
