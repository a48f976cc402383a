package com.library.zomato.ordering.searchv14

import android.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.dining.search.AutoSuggestionPageSource
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The screen where the user types a search: the suggestions' page ([AutoSuggestionV14Fragment]), whose
 * field starts with the keyword (or the hint) it was opened with; the search key opens the results
 * ([SearchV14Activity]) for what was typed.
 */
class AutoSuggestionV14Activity : AppCompatActivity() {

    private var trackingInitModel: TrackingInitModel? = null

    /** Whether a search's results overlay shows over the page. */
    val overlayVisibleFlag: AtomicBoolean? = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingInitModel = intent.getSerializableExtra(KEY_TRACKING) as? TrackingInitModel
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content, AutoSuggestionV14Fragment()).commit()
        }
    }

    /** The page that opened the search. */
    val pageSource: AutoSuggestionPageSource?
        get() = intent.getSerializableExtra(KEY_PAGE_SOURCE) as? AutoSuggestionPageSource

    /** The suggestions' [field] starts with the keyword (or the hint); its search key opens the results. */
    fun setUpSearchField(field: EditText) = field.apply {
        id = R.id.edit
        hint = intent.getStringExtra(KEY_PLACEHOLDER)
        setText(intent.getStringExtra(KEY_KEYWORD))
        setOnEditorActionListener { view, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) openResults(view.text.toString()) }
        }
    }

    /** Opens the results of [query], on the page of the type that the search was opened with ("v18" picks the V18 page). */
    fun openResults(query: String) {
        if (query.isBlank()) return
        val params = hashMapOf("q" to query)
        trackingInitModel?.searchId?.let { params["search_id"] = it }
        trackingInitModel?.pageTypeParam?.let { params["page_type"] = it }
        val model = SearchV14Activity.InitModel(SearchV14Activity.PageConfig(trackingInitModel?.pageTypeParam), queryParams = params)
        startActivity(SearchV14Activity.newIntent(this, model))
    }

    companion object {
        private const val KEY_KEYWORD = "keyword"
        private const val KEY_TRACKING = "tracking_init_model"
        private const val KEY_FILTER = "filter"
        private const val KEY_STATE = "state_provider_data"
        private const val KEY_PLACEHOLDER = "placeholder"
        private const val KEY_PAGE_SOURCE = "page_source"
        private const val KEY_CLICK_ACTION = "open_search_click_action"
        private const val KEY_SHOW_KEYBOARD = "show_keyboard"
        private const val KEY_CATEGORY = "category"
        private const val KEY_SUB_CATEGORY = "sub_category_name"
        private const val KEY_EXTRA_PARAMS = "extra_query_params"
        private const val KEY_POSTBACK = "postback_params"
        private const val KEY_SOURCE = "source"
        private const val KEY_AUTO_COMPLETE = "enable_auto_complete"

        /**
         * Opens the screen from a page's search bar: [searchText] typed (or [keyword]), the tapped
         * [category] and [subCategoryName], the page's [filter], query params and [source], and
         * whether suggestions complete as the user types ([enableAutoComplete]).
         */
        @JvmStatic
        fun openAutoSuggestion(
            context: Context,
            keyword: String?,
            trackingInitModel: TrackingInitModel?,
            filter: FilterObject?,
            autoSuggestionStateProviderData: AutoSuggestionStateProviderData?,
            searchText: String?,
            category: String?,
            subCategoryName: String?,
            extraQueryParams: Map<String, String>?,
            postbackParams: String?,
            source: String?,
            openSearchClickActionData: OpenSearchClickActionData?,
            enableAutoComplete: Boolean?
        ) {
            val intent = Intent(context, AutoSuggestionV14Activity::class.java)
                .putExtra(KEY_KEYWORD, keyword ?: searchText)
                .putExtra(KEY_TRACKING, trackingInitModel)
                .putExtra(KEY_FILTER, filter)
                .putExtra(KEY_STATE, autoSuggestionStateProviderData)
                .putExtra(KEY_CATEGORY, category)
                .putExtra(KEY_SUB_CATEGORY, subCategoryName)
                .putExtra(KEY_EXTRA_PARAMS, extraQueryParams?.let { HashMap(it) })
                .putExtra(KEY_POSTBACK, postbackParams)
                .putExtra(KEY_SOURCE, source)
                .putExtra(KEY_CLICK_ACTION, openSearchClickActionData)
                .putExtra(KEY_AUTO_COMPLETE, enableAutoComplete)
            context.startActivity(intent)
        }

        /**
         * How the search was opened, as tracked: the last search's [searchId], the page type of the
         * page that opened it ([pageTypeParam]), whether a deep link opened it, the [pageType] of the
         * tap ("search_bar" …) and the [entrySource].
         */
        class TrackingInitModel(
            val searchId: String?,
            val pageTypeParam: String?,
            val isFromDeeplink: Boolean = false,
            val pageType: String? = null,
            val entrySource: String? = null
        ) : Serializable

        /**
         * Opens the screen with [keyword] typed, the page's [filter] and top-bar state, the hint
         * [placeHolder] and whether the keyboard shows; the other values are kept for the results.
         */
        @JvmStatic
        fun start(
            context: Context,
            keyword: String?,
            trackingInitModel: TrackingInitModel?,
            filter: FilterObject?,
            autoSuggestionStateProviderData: AutoSuggestionStateProviderData?,
            isMultiselectEnable: Boolean? = null,
            disabledPaymentOptions: ArrayList<String>? = null,
            placeHolder: String? = null,
            postbackParams: String? = null,
            autoSuggestionPageSource: AutoSuggestionPageSource? = null,
            preInitSearchString: String? = null,
            openSearchClickActionData: OpenSearchClickActionData? = null,
            showKeyboard: Boolean? = null
        ) {
            val intent = Intent(context, AutoSuggestionV14Activity::class.java)
                .putExtra(KEY_KEYWORD, keyword ?: preInitSearchString)
                .putExtra(KEY_TRACKING, trackingInitModel)
                .putExtra(KEY_FILTER, filter)
                .putExtra(KEY_STATE, autoSuggestionStateProviderData)
                .putExtra(KEY_PLACEHOLDER, placeHolder)
                .putExtra(KEY_PAGE_SOURCE, autoSuggestionPageSource)
                .putExtra(KEY_CLICK_ACTION, openSearchClickActionData)
                .putExtra(KEY_SHOW_KEYBOARD, showKeyboard)
            context.startActivity(intent)
        }
    }
}
