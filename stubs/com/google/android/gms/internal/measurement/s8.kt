// Stands for Play services measurement's server flags (com.google.android.gms.internal.measurement.s8
// and zznv, not served): [s8.c] is a flag's value; [zznv.b] supplies the flags now in force (the
// service sets new ones when the server sends them; until then each reads 0).
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

fun interface s8 {
    fun c(): Long

    /** Another flag's value; the stand-in keeps one value for all flags, so it reads as [c]. */
    fun zze(): Any = c()
}

object zznv {
    @JvmField
    var b: Supplier<s8> = Supplier { s8 { 0L } }
}
