package com.zomato.android.zcommons.helpers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.sqrt

/** Calls [onShake] when the phone is shaken, while the lifecycle it observes is resumed. */
class ShakeDetector(context: Context, private val onShake: () -> Unit) : LifecycleEventObserver, SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    /** When [onShake] was last called (elapsed ms); the samples of the same shake within a second after it are ignored. */
    private var lastShakeAt: Long? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
            Lifecycle.Event.ON_PAUSE -> sensorManager?.unregisterListener(this)
            else -> Unit
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH <= 2.7f) return
        val now = SystemClock.elapsedRealtime()
        if (lastShakeAt?.let { now - it < 1000L } == true) return
        lastShakeAt = now
        onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
