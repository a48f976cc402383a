// Stands for gRPC's WritableBufferAllocator (io.grpc.internal, not served) under the shipped app's
// shortened name: a gives a buffer to write an outgoing message into, sized from the hint.
package io.grpc.internal

interface v2 {
    fun a(size: Int): io.grpc.okhttp.k_2
}
