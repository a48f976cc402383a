package com.zomato.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote flags: [getRemoteConfig] is Firebase Remote Config, activated once a fetch completes. */
class FirebaseRemoteConfigHelper {
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
