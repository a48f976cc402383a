// Stands for the Facebook SDK's metadata indexer (com.facebook.appevents.aam.MetadataIndexer) under its
// shortened name: a is its instance, a() loads the indexing rules from the app's Facebook settings (none
// are served here, so the rule set is empty) and b tells whether indexing was switched on.
package com.facebook.appevents.aam

class a_2 {
    /** The metadata rules in use, by key. */
    val rules: MutableMap<String, String> = LinkedHashMap()

    /** Loads the rules of the app's settings in place of the old ones. */
    fun a() {
        synchronized(rules) { rules.clear() }
    }

    companion object {
        @JvmField
        val a = a_2()

        @JvmField
        @Volatile
        var b = false
    }
}
