// Stands in for the chat's MQTT broker (not part of this build): a loopback TCP server that speaks
// just enough MQTT 3.1.1 for a client to connect, subscribe and stay alive, and records both.
package com.zomato.chatsdk.server

import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

class MqttBrokerStandIn : AutoCloseable {
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val sockets = CopyOnWriteArrayList<Socket>()

    /** The number of CONNECTs answered. */
    @Volatile var connects = 0
    /** Every topic subscribed, in order. */
    val subscriptions = CopyOnWriteArrayList<String>()

    val uri: String get() = "tcp://127.0.0.1:${server.localPort}"

    init {
        Thread({ while (!server.isClosed) runCatching { serve(server.accept()) } }, "mqtt-broker").apply { isDaemon = true }.start()
    }

    private fun serve(socket: Socket) {
        sockets.add(socket)
        Thread({
            runCatching {
                val input = DataInputStream(socket.getInputStream())
                val output = socket.getOutputStream()
                while (true) {
                    val type = input.readUnsignedByte() shr 4
                    var length = 0
                    var shift = 0
                    do {
                        val b = input.readUnsignedByte()
                        length = length or ((b and 0x7f) shl shift)
                        shift += 7
                    } while (b and 0x80 != 0)
                    val body = ByteArray(length).also { input.readFully(it) }
                    when (type) {
                        1 -> { connects++; output.write(byteArrayOf(0x20, 2, 0, 0)) }
                        8 -> {
                            // packet id, then (topic length, topic, qos) for each topic
                            var i = 2
                            var granted = 0
                            while (i < body.size) {
                                val n = ((body[i].toInt() and 0xff) shl 8) or (body[i + 1].toInt() and 0xff)
                                subscriptions.add(String(body, i + 2, n, Charsets.UTF_8))
                                i += n + 3
                                granted++
                            }
                            output.write(byteArrayOf(0x90.toByte(), (2 + granted).toByte(), body[0], body[1]) + ByteArray(granted) { 1 })
                        }
                        12 -> output.write(byteArrayOf(0xd0.toByte(), 0))
                        14 -> socket.close()
                    }
                    output.flush()
                }
            }
            socket.close()
        }, "mqtt-broker-client").apply { isDaemon = true }.start()
    }

    /** Drops every client's connection, as a broker restart would. */
    fun dropClients() = sockets.forEach { runCatching { it.close() } }

    override fun close() {
        server.close()
        dropClients()
    }
}
