package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder

/**
 * The UI kit's entry point: the app hands it the providers (tracking …) that the kit's views
 * call. Until the app sets [providerHolder] the kit tracks nothing.
 */
object AtomicInit {

    /** Supplies the kit's providers; set by the app at start. */
    @JvmStatic
    var providerHolder: AtomicProviderHolder? = null

    /** The same holder, under the name other callers read. */
    @JvmStatic
    val provider: AtomicProviderHolder?
        get() = providerHolder
}
