// Stands for the Facebook SDK's codeless matcher (com.facebook.appevents.codeless.CodelessMatcher): startTracking()
// starts matching the shown views to the app's event bindings ([isTracking] from then on).
package com.facebook.appevents.codeless

class CodelessMatcher {
    var isTracking = false
        private set

    fun startTracking() {
        isTracking = true
    }
}
