package com.library.zomato.commonskit

import com.google.gson.Gson

/** The commons kit's shared helpers. */
object CommonsKit {
    private val serializer = Gson()

    /** The Gson that writes objects kept as text (e.g. in preferences). */
    @JvmStatic
    fun getSerializer(): Gson = serializer

    /** The same Gson, as the ordering kit asks for it. */
    @JvmStatic
    fun getGson(): Gson = serializer
}
