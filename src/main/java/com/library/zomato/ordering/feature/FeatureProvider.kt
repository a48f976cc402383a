package com.library.zomato.ordering.feature

/** The app's switches of ordering features ([getFeatureConfig]); the application implements it. */
interface FeatureProvider {
    fun getFeatureConfig(): FeatureConfig?
}
