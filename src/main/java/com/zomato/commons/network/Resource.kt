package com.zomato.commons.network

/** A value loaded from somewhere slow: its status, the data (when there is some) and a message. */
class Resource<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        /** The data of a resource that carries none (a bare loading state). */
        @JvmField
        val EMPTY_DATA = Any()

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
