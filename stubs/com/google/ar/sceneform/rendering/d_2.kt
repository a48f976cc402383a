// Stands for a Sceneform mapping function under its shortened name: [apply] maps a value read as
// text to what the caller stores.
package com.google.ar.sceneform.rendering

fun interface d_2 {
    fun apply(value: String?): Any?
}
