// Stands for a Facebook SDK internal class under its shortened name (com.facebook.internal.i_2): it holds a piece of
// work, which g(holder) runs.
package com.facebook.internal

class i_2(private val work: Runnable) {
    companion object {
        @JvmStatic
        fun g(holder: i_2) {
            holder.work.run()
        }
    }
}
