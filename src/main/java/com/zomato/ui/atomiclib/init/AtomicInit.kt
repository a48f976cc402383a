package com.zomato.ui.atomiclib.init

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import com.zomato.commons.logging.ExceptionLogger
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder

/**
 * The UI kit's entry point: the app hands it its context and the providers (tracking …) that the
 * kit's views call. Until the app sets [providerHolder] the kit tracks nothing.
 */
object AtomicInit {

    /** Supplies the kit's providers; set by the app at start. */
    @JvmStatic
    var providerHolder: AtomicProviderHolder? = null

    private lateinit var context: Context

    /** Called by the app at start: the kit reads its strings, colours and sizes through [context]. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getString(resId: Int): String = context.getString(resId)

    /** The string [resId] with [args] put in its placeholders. */
    @JvmStatic
    fun formatString(resId: Int, vararg args: Any?): String = context.getString(resId, *args)

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    /** The drawable [resId] names, themed by the app. */
    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getDimensionPixelOffset(resId: Int): Int = context.resources.getDimensionPixelOffset(resId)

    /** A dimension resource in whole pixels. */
    @JvmStatic
    fun getDimen(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    /** Logs a fault that the kit got past. */
    @JvmStatic
    fun logError(message: String) {
        Log.e("AtomicInit", message)
    }

    /** Logs a message that explains a fault logged next. */
    @JvmStatic
    fun logMessage(message: String) {
        Log.i("AtomicInit", message)
    }

    /** The same holder, under the name other callers read. */
    @JvmStatic
    val provider: AtomicProviderHolder?
        get() = providerHolder

    /** The same holder, under a third name that callers read. */
    @JvmStatic
    val atomicProvider: AtomicProviderHolder?
        get() = providerHolder

    /** The same holder, under the name the bookmark sheet's checkboxes read. */
    @JvmStatic
    val atomicUiProvider: AtomicProviderHolder?
        get() = providerHolder

    /** Records an exception that the kit caught and went on from. */
    @JvmStatic
    fun logException(throwable: Throwable?) = ExceptionLogger.logException(throwable)

    /** The same holder, under the name the screens' animations read. */
    @JvmStatic
    val uiProvider: AtomicProviderHolder?
        get() = providerHolder

    /**
     * The holder the kit asks for app data such as the request headers of its video downloads;
     * before the app sets one, a holder with no providers that sends the network layer's headers.
     */
    @JvmStatic
    fun getCommunicator(): AtomicProviderHolder = providerHolder ?: defaultHolder

    private val defaultHolder = AtomicProviderHolder { null }

    /** The same holder, under the name the snippet views read. */
    @JvmStatic
    val atomicConfig: AtomicProviderHolder?
        get() = providerHolder
}
