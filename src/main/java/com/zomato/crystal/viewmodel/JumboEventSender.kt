/*
 * Forwards MQTT tracking events to Jumbo by building a TablesTracker event that carries only the
 * event name.
 */
package com.zomato.crystal.viewmodel

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.mqtt.MqttEventTracker

class JumboEventSender : MqttEventTracker {
    override fun trackEvent(eventName: String) {
        val jumboEvent = TablesTracker.Builder()
        jumboEvent.eventName = eventName
        Jumbo.track(jumboEvent.build())
    }
}
