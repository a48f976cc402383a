// Stands for gRPC OkHttp's writable buffer (io.grpc.okhttp, not served) under the shipped app's
// shortened name: an okio buffer that takes up to capacity bytes of an outgoing message.
package io.grpc.okhttp

import okio.Buffer

class k_2(val capacity: Int, val buffer: Buffer)
