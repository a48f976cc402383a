package com.zomato.ui.atomiclib.init

import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder

/** The UI kit's shared hooks: the app's providers, and where caught errors are reported. */
object AtomicUiKit {

    /** The providers the app handed to [AtomicInit]. */
    @JvmStatic
    val communicator: AtomicProviderHolder?
        get() = AtomicInit.providerHolder

    /** The same providers, under the name the payment pages read. */
    @JvmStatic
    val configProvider: AtomicProviderHolder?
        get() = AtomicInit.providerHolder

    /** The same providers, under the name the form sheets read. */
    @JvmStatic
    val kitProvider: AtomicProviderHolder?
        get() = AtomicInit.providerHolder

    /** The same providers, under the name the analytics helper reads. */
    @JvmStatic
    val uiKitProvider: AtomicProviderHolder?
        get() = AtomicInit.providerHolder

    @JvmStatic
    fun logException(e: Throwable) = CrashLogger.logException(e)
}
