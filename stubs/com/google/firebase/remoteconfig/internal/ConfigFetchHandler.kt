// Stands for Firebase Remote Config's fetch handler (not served): a_2 is a fetch's answer
// (FetchResponse under its shortened name).
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler {
    class a_2
}
