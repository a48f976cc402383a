package com.application.zomato.zomatoPayV3.view

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3AddonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Rebuilds the Zomato Pay cart's add-on rows when the chosen add-ons change. */
class ZomatoPayV3CartHelper {
    /** Each add-on row of [items] whose choice differs from [selectedAddons], as (position, the row rebuilt). */
    fun getUpdatedItems(items: List<UniversalRvData>, selectedAddons: Set<String>): List<Pair<Int, UniversalRvData>> =
        items.mapIndexedNotNull { position, item ->
            (item as? ZomatoPayV3AddonData)?.takeIf { (it.id in selectedAddons) != it.isSelected }
                ?.let { position to it.withSelection(selectedAddons) }
        }

    /** The pinned add-on snippet [data], chosen or not as [selectedAddons] says. */
    fun getUpdatedStickySnippet(data: ZomatoPayV3AddonData, selectedAddons: Set<String>): ZomatoPayV3AddonData =
        data.withSelection(selectedAddons)
}
