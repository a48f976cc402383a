package com.library.zomato.ordering.menucart.repo

/** A server call's result for the ordering screens: its status, the data and, on failure, the message (a text, or what the server sent). */
class NetworkResource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: Any?
) {
    enum class Status { SUCCESS, FAILED, LOADING }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data, null)
    }
}
