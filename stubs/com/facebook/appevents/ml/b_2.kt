// Stands for the Facebook SDK's on-device model (com.facebook.appevents.ml, its shortened name b_2):
// built from its named weights, which must name the embedding; n maps the weight names a model
// file may use to the names the model reads.
package com.facebook.appevents.ml

class b_2(@JvmField val weights: Map<String, a_2>) {
    init {
        requireNotNull(weights["embed.weight"]) { "model has no embed.weight" }
    }

    companion object {
        @JvmField
        val n: Map<String, String?> = mapOf("embedding.weight" to "embed.weight")
    }
}
