// Stands for Play Core's InstallStateUpdatedListener: told each time an app update's state changes.
package com.google.android.play.core.install

interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
