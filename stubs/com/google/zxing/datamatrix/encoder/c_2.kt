// Stands for zxing's datamatrix Encoder under the shipped app's shortened name (zxing's own is
// package-private): d encodes the context's message from its position on, in the encoder's mode.
package com.google.zxing.datamatrix.encoder

interface c_2 {
    fun d(context: d_2)
}
