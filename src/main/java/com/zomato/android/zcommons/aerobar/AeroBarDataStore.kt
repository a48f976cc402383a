package com.zomato.android.zcommons.aerobar

/**
 * Keeps one aero bar per kind (e.g. "INSTANT_CART") and puts it on [AerobarController]'s bar: a
 * new bar of a kind takes the place of the one before it, and a null one removes it.
 */
class AeroBarDataStore private constructor() {

    private val barsByKind = HashMap<String, AeroBarData>()

    /** The bar of [kind] now kept, if any. */
    fun getAeroBar(kind: String): AeroBarData? = barsByKind[kind]

    /** Keeps [data] as the bar of [kind] ([isPersistent]: it stays after the page that showed it), or removes that kind's bar. */
    fun updateAeroBar(data: AeroBarData?, kind: String, isPersistent: Boolean) {
        val previous = barsByKind.remove(kind)
        if (data == null) {
            previous?.let { AerobarController.instance.removeAeroBar(it) }
            return
        }
        if (previous != null && previous.id != data.id) AerobarController.instance.removeAeroBar(previous)
        data.persistantState = isPersistent
        barsByKind[kind] = data
        AerobarController.instance.addAeroBar(data)
    }

    companion object {
        @JvmStatic
        val instance: AeroBarDataStore by lazy { AeroBarDataStore() }
    }
}
