package com.zomato.dining.search.view

import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.search.data.DiningSearchResultType
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/** The dining search screen; it is not built yet, only the model it (and the live home screen) opens with. */
class DiningSearchV14Activity : AppCompatActivity() {

    /** Whether the screen's aero bar shows now. */
    val aeroBarVisible = AtomicBoolean(false)

    /**
     * What a dining search opens with: the search [query], the [filters] to apply, and the
     * [resultType] of the results listed.
     */
    data class InitModel(
        val query: String,
        val title: String?,
        val filters: HashMap<String, String>?,
        val postbackParams: String?,
        val resultType: DiningSearchResultType,
        val showFilters: Boolean,
        val source: String,
        val placeholder: String?,
        val trackingData: String?,
        val selectedTabId: String?,
        val deeplinkParams: String?,
        val headerTitle: String?,
        val emptyStateText: String?
    ) : Serializable
}
