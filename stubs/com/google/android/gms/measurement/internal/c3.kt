// Stands for Play services measurement's flag reader under its shortened name
// (com.google.android.gms.measurement.internal.c3, not served): [zza] reads the flag's value.
package com.google.android.gms.measurement.internal

interface c3 {
    fun zza(): Any
}
