package com.zomato.android.zcommons.baseinterface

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

    companion object {
        private val instance = CommunicatorRegistry()

        @JvmStatic
        fun getInstance(): CommunicatorRegistry = instance
    }
}
