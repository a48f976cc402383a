package androidx.camera.camera2.internal

/**
 * A runnable under its shortened name: [a] selects what [b] is and how it runs. Case 7: [b] is an
 * action (a `() -> Unit`, such as the order page's MQTT reconnect) that runs as it is.
 */
class o(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            7 -> (b as Function0<*>).invoke()
            else -> throw IllegalArgumentException("o: unknown case $a")
        }
    }
}
