// Stands for Play Core's InstallState: where an app update's download and install stand.
package com.google.android.play.core.install

class InstallState(private val status: Int) {
    fun installStatus(): Int = status
}
