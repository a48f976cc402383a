// Stands for Filament's three-component vector (com.google.android.filament.utils.Float3).
package com.google.android.filament.utils

data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
