package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder

/** The UI kit's callbacks into the app: the same providers the app hands to [AtomicInit]. */
object CallbackHolder {
    val provider: AtomicProviderHolder?
        get() = AtomicInit.providerHolder
}
