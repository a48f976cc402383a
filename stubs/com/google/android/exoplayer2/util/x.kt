// Stands for ExoPlayer's network type observer (com.google.android.exoplayer2.util.NetworkTypeObserver)
// under its shortened name: c() is the network type it saw last ([networkType], a C.NETWORK_TYPE_*
// value, 0 while unknown); its listeners (a) are told a(type).
package com.google.android.exoplayer2.util

class x {
    @JvmField
    var networkType = 0

    fun c(): Int = networkType

    fun interface a {
        fun a(networkType: Int)
    }
}
