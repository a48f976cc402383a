package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.TablesTracker

/** Sends the smart (AR) menu's events. */
object SmartMenuMetrics {
    /** Sends [eventName] for the restaurant [resId]. */
    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: Int?) {
        val builder = TablesTracker.Builder()
        builder.eventName = eventName.name
        builder.resId = resId?.toString()
        Jumbo.trackEvent(builder.build())
    }

    /** Sends [eventName] for the restaurant [resId], with the AR session [itemId] (its session id), the 3D model [modelId] (its value) and the model's showing [uuid] (its entity). */
    @JvmStatic
    fun trackEvent(eventName: MenuARMetrics.EventName, resId: Int?, itemId: String?, modelId: String?, uuid: String?) {
        val builder = TablesTracker.Builder()
        builder.eventName = eventName.name
        builder.resId = resId?.toString()
        builder.sessionId = itemId
        builder.eventValue = modelId
        builder.entityId = uuid
        Jumbo.trackEvent(builder.build())
    }

    /** Sends that the item [itemId] ([itemName], of the menu section [categoryName]) was opened on the restaurant [resId]'s smart menu. */
    @JvmStatic
    fun trackItemEvent(resId: Int?, itemId: String?, itemName: String?, categoryName: String?) {
        val builder = TablesTracker.Builder()
        builder.eventName = "SmartMenuItemViewed"
        builder.resId = resId?.toString()
        builder.entityId = itemId
        builder.eventValue = itemName
        builder.source = categoryName
        Jumbo.trackEvent(builder.build())
    }
}
