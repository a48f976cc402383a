// Stands for Firebase Remote Config's ConfigContainer under its shortened name (not served): the
// fetched values, with d the A/B testing experiments and rolloutMetadata the rollouts they carry.
package com.google.firebase.remoteconfig.internal

import org.json.JSONArray

class e_2(@JvmField val d: JSONArray = JSONArray(), @JvmField val rolloutMetadata: JSONArray = JSONArray())
