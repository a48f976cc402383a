// Stands for a Facebook SDK internal class under its shortened name (com.facebook.internal.k_2); a_2 is its posted piece
// of work, whose a() runs it.
package com.facebook.internal

class k_2 {
    class a_2(private val work: Runnable) {
        fun a() {
            work.run()
        }
    }
}
