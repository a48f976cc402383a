/*
 * Stores the order in the client's cache along with the header subtitle, link and restaurant
 * image. Offline data is serialized only when offline_items is non-empty; otherwise null is cached
 * in its place.
 */
package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.OfflineData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

internal fun updateCacheData(crystalData: CrystalResponseV2, link: String) {
  val offlineItems   = crystalData.offline_items
  val offline        = if (offlineItems != null && offlineItems.isNotEmpty()) {
    val handler = OrderTrackingSDK.getClientHandler()
    handler.serializeOfflineData(OfflineData(
      TextData(crystalData.headerData?.subtitle?.text ?: crystalData.orderDetails?.resName,
      ColorData("grey", "900"),
      crystalData.headerData?.subtitle?.font),
      crystalData.headerData?.activeOrders,
      crystalData.headerData?.switchOrderData,
      crystalData.offline_items,
      crystalData.stateConfigData?.crystalType))
  } else {
    null
  }

  OrderTrackingSDK.getClientHandler().updateOrderCache(
    crystalData.headerData?.subtitle?.text,
      link,
      offline,
  crystalData.orderDetails?.resImageUrl
  )
}
