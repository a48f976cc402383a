package com.zomato.android.zcommons.aerobar

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.BasePreferencesManager

/** Keeps the items that the aerobar shows; removing one updates [aeroBarsLiveData]. */
class AerobarController private constructor() {

    /** The aerobar's items, in the order shown. */
    val aeroBarsLiveData = MutableLiveData<List<AeroBarData>>(emptyList())

    /** Shows [data] on the bar: in place of the item with the same id, else after the others. */
    fun addAeroBar(data: AeroBarData) {
        val items = aeroBarsLiveData.value.orEmpty()
        val index = items.indexOfFirst { it.id == data.id }
        aeroBarsLiveData.value = if (index >= 0) items.toMutableList().also { it[index] = data } else items + data
    }

    /** Removes the item of [data]'s kind and restaurant from the bar. */
    fun removeAeroBar(data: AeroBarData) {
        aeroBarsLiveData.value = aeroBarsLiveData.value.orEmpty().filterNot { it.id == data.id && it.resID == data.resID }
    }

    companion object {
        /** The preference that turns on one aerobar holding the carts of several restaurants. */
        const val MULTI_CART_AEROBAR_ENABLED = "multi_cart_aerobar_enabled"

        @JvmStatic
        val instance: AerobarController by lazy { AerobarController() }

        @JvmStatic
        fun isMultiCartAeroBarEnabled(): Boolean = BasePreferencesManager.getBoolean(MULTI_CART_AEROBAR_ENABLED, false)
    }
}
