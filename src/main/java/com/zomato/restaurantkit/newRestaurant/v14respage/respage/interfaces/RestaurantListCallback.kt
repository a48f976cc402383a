/*
 * Callbacks through which list content drives a recycler screen. They set or replace its data,
 * show, update, remove, clear or hide items, swap one button or the bottom container, and attach a
 * tab snippet.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.BottomContainer
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import java.util.ArrayList

interface RestaurantListCallback {

    fun setBottomContainer(container: BottomContainer?)

    fun updateButton(position: Int, newData: ZButtonItemRendererData)

    fun setRvData(
        dataList: ArrayList<UniversalRvData>?
    )

    /**
     * Star-projected list: implementers get untyped elements and must cast them to their own item
     * types.
     */
    fun showItems(
        title: String,
        newData: ArrayList<*>,
    )

    /**
     * Position names where the new data is to go, and the interface does not check its bounds.
     */
    fun updateItems(
        position: Int,
        newData: ArrayList<*>,
    )

    fun setTabSnippet(
        instance: BaseTabSnippet?
    )

    fun clearItems()

    fun removeItem(position: Int)

    fun hideItems()

    fun onTextUpdated(text: String)

}
