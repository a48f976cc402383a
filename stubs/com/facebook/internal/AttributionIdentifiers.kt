// Stands for the Facebook SDK's attribution identifiers (com.facebook.internal.AttributionIdentifiers): a() is the
// attribution id that the Facebook app shares; f.a(context) looks them up. No Facebook app is installed here, so the
// lookup finds none and a() is null.
package com.facebook.internal

import android.content.Context

class AttributionIdentifiers(private val attributionId: String?) {
    fun a(): String? = attributionId

    class Lookup {
        fun a(context: Context): AttributionIdentifiers? = AttributionIdentifiers(null)
    }

    companion object {
        @JvmField
        val f = Lookup()
    }
}
