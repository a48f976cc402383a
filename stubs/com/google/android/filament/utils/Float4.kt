// Stands for Filament's four-component vector (com.google.android.filament.utils.Float4).
package com.google.android.filament.utils

data class Float4(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 0f)
