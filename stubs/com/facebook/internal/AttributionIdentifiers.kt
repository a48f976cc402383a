// Stands for the Facebook SDK's attribution identifiers (com.facebook.internal.AttributionIdentifiers): a() is the
// attribution id that the Facebook app shares, e whether ad tracking is limited; f.a(context) (also a_2.a(context))
// looks them up. No Facebook app is installed here, so the lookup finds none: a() is null, tracking not limited.
package com.facebook.internal

import android.content.Context

class AttributionIdentifiers(private val attributionId: String?, @JvmField val e: Boolean = false) {
    fun a(): String? = attributionId

    class Lookup {
        fun a(context: Context): AttributionIdentifiers? = AttributionIdentifiers(null)
    }

    /** The lookup under its other shortened name. */
    object a_2 {
        fun a(context: Context): AttributionIdentifiers? = f.a(context)
    }

    companion object {
        @JvmField
        val f = Lookup()
    }
}
