package com.zomato.commons.network

import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
 * Times one call to [url]: once it ends (or fails) its duration in ms is put into [metrics] under
 * the url, and [onMetric] (none: not told) hears it.
 */
class MetricListener(
    private val metrics: HashMap<*, *>,
    private val url: String,
    private val onMetric: ((String, Long) -> Unit)?
) : EventListener() {
    private var startMs = 0L

    override fun callStart(call: Call) {
        startMs = System.currentTimeMillis()
    }

    override fun callEnd(call: Call) = record()

    override fun callFailed(call: Call, ioe: IOException) = record()

    @Suppress("UNCHECKED_CAST")
    private fun record() {
        val duration = System.currentTimeMillis() - startMs
        synchronized(metrics) { (metrics as HashMap<String, Long>)[url] = duration }
        onMetric?.invoke(url, duration)
    }
}
