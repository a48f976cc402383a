// Stands for the Facebook SDK's batch of Graph requests (com.facebook.GraphRequestBatch): [e] are the callbacks told,
// by a(batch), that the whole batch has completed; c_2 is a task of the batch (shortened name) that b() runs.
package com.facebook

class GraphRequestBatch {
    @JvmField
    val e: MutableList<Callback> = ArrayList()

    fun interface Callback {
        fun a(batch: GraphRequestBatch)
    }

    fun interface c_2 {
        fun b()
    }
}
