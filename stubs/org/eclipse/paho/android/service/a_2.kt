// Stands for Paho's Android AlarmPingSender (shortened a_2): on each alarm it asks the client's
// comms (a) to check for activity, sending a ping when due (a.i.a(listener) gives the ping's
// token, or null when none was needed); a failure is reported to the comms (a.e(error)).
// b is the listener told how the ping went.
package org.eclipse.paho.android.service

import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttToken

class a_2(@JvmField var a: Comms?) {

    /** The client's comms: its state ([i]) and its error report ([e]). */
    open class Comms(@JvmField val i: State) {
        /** The errors reported, in order. */
        val errors = ArrayList<Exception>()

        fun e(error: Exception) {
            errors.add(error)
        }
    }

    /** The client's state: [a] sends a ping when one is due and gives its token (null: none due). */
    fun interface State {
        fun a(listener: IMqttActionListener): MqttToken?
    }

    /** Told how a ping went. */
    class b : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            Log.d("AlarmPingSender", "Ping succeeded")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            Log.d("AlarmPingSender", "Ping failed", exception)
        }
    }
}
