package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** An observer of the customisation sheet whose [kind] picks its job: 0 sends the tracking events it hears. */
class IndexedObserver(val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as? TablesTracker)?.let { Jumbo.trackEvent(it) }
            else -> throw IllegalArgumentException("no case $kind")
        }
    }
}
