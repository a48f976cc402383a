// Stands for the Facebook SDK's task that enables the model manager (com.facebook.appevents.ml, its
// shortened class c_2), run on the SDK's executor.
package com.facebook.appevents.ml

class c_2 : Runnable {
    override fun run() {
        ModelManager.enabled = true
    }
}
