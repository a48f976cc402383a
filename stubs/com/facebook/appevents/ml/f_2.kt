// Stands for the Facebook SDK's rule download callback (com.facebook.appevents.ml, its shortened
// name f_2): once the rule file of [handler]'s use case is downloaded, the handler holds the
// model and the rule file.
package com.facebook.appevents.ml

import com.facebook.appevents.internal.g_2
import java.io.File

class f_2(private val handler: ModelManager.a_2, private val model: b_2) : g_2.a_2 {
    override fun a(file: File) {
        handler.model = model
        handler.ruleFile = file
    }
}
