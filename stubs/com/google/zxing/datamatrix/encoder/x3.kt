// Stands for zxing's datamatrix HighLevelEncoder under the shipped app's shortened name: y is its
// (package-private) look-ahead test, the mode that encodes the message best from a position.
package com.google.zxing.datamatrix.encoder

object x3 {
    @JvmStatic
    fun y(msg: CharSequence, startpos: Int, currentMode: Int): Int =
        HighLevelEncoder.lookAheadTest(msg, startpos, currentMode)
}
