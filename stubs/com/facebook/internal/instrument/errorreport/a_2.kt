// Stands for the Facebook SDK's error report (com.facebook.internal.instrument.errorreport.ErrorReportData)
// under its shortened name: b is the message, c when it was made (seconds), a the file it is saved to;
// toString() is the report as JSON.
package com.facebook.internal.instrument.errorreport

import org.json.JSONObject

class a_2(message: String?) {
    val c: Long? = System.currentTimeMillis() / 1000
    val b: String? = message
    val a: String = "error_log_$c.json"

    override fun toString(): String = JSONObject().put("timestamp", c).put("error_message", b).toString()
}
