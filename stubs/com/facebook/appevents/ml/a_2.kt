// Stands for the Facebook SDK's model tensor (com.facebook.appevents.ml, its shortened name a_2):
// its shape, and c, the product of the shape's sizes in floats.
package com.facebook.appevents.ml

class a_2(@JvmField val shape: IntArray) {
    @JvmField
    val c = FloatArray(shape.fold(1) { count, size -> count * size })
}
