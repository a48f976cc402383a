package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import java.io.Serializable

/** The search results screen: it shows the search page ([SearchV14Fragment.newInstance]) of its [InitModel]. */
class SearchV14Activity : AppCompatActivity() {

    /** How the page looks: its [pageType] ("v18" picks the V18 page). */
    class PageConfig(
        @SerializedName("page_type")
        val pageType: String? = null
    ) : Serializable

    /**
     * What a search opens with: its page config, the kind of results, whether the page takes the
     * window insets and hides its location snippet, the page height (none when the page is a
     * sheet with a fixed height ratio), and the first results already loaded with the tap that
     * opened it (the piggy-backed response).
     */
    class InitModel(
        val pageConfig: PageConfig? = null,
        val searchType: SearchResultType? = null,
        val shouldApplyInsets: Boolean? = null,
        val disableAndHideLocationSnippet: Boolean? = null,
        val fixHeightRatioForBottomSheet: Float? = null,
        val height: Int? = null,
        val piggyBackedPreloadedResponse: SearchAPIResponse? = null,
        val queryParams: HashMap<String, String>? = null,
        /** The kind of search page (a refresh event for another kind leaves this one). */
        val pageType: String? = null
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            val model = intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel ?: InitModel()
            supportFragmentManager.beginTransaction()
                .replace(container.id, SearchV14Fragment.newInstance(model))
                .commitNow()
        }
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newIntent(context: Context, model: InitModel): Intent =
            Intent(context, SearchV14Activity::class.java).putExtra(KEY_INIT_MODEL, model)
    }
}
