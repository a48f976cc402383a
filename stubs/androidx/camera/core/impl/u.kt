// Stands for CameraX's observable of a value that a future gives (androidx.camera.core.impl) under its
// shortened name: a is its fetch, whose a is the value (reading it waits for the future and throws
// what the future failed with).
package androidx.camera.core.impl

import java.util.concurrent.Future

class u<T>(future: Future<T>) {
    @JvmField
    val a = Fetch(future)

    class Fetch<T>(private val future: Future<T>) {
        val a: T get() = future.get()
    }
}
