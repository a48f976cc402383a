/*
 * Wraps a LocationSearchViewModel as a two-argument function that turns an index and a UserAddress
 * into a list item by delegating to its createAddressItem.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData
import kotlin.jvm.internal.Lambda

internal class CurateAddressesLambda(private val model: LocationSearchViewModel) :
    Function2<Int, UserAddress, RecyclerViewItemData>, Lambda<RecyclerViewItemData>(2) {
    override fun invoke(index: Int, userAddress: UserAddress): RecyclerViewItemData {
         return model.createAddressItem(index, userAddress)
    }
}
