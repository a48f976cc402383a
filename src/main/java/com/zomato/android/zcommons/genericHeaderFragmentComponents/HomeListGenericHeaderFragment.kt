package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CallbackDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher4
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.home.HomeListRendererFactory
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * A home list page under a generic header, whose buttons run their actions through the base page. It loads the API
 * call of the [GenericFragmentConfig] that it is opened with ([KEY_CONFIG]) as it opens and on each pull down.
 */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {
    /** The header's action button (its data's action runs on a tap). */
    var actionButton: ZButton? = null

    /** The page's model: a pull down asks for the list again ([isRefreshing] until it loads). */
    class ViewModel : androidx.lifecycle.ViewModel() {
        val isRefreshing = MutableLiveData(false)

        /** Each value asks for the page's call again: one as the page opens, then one per pull down. */
        val refreshLD = MutableLiveData(Unit)

        fun onSwipeRefresh() {
            isRefreshing.value = true
            refreshLD.value = Unit
        }
    }

    fun getViewModel() = ViewModelProvider(this)[ViewModel::class.java]

    /** The page's rows (the answer's snippets) under its overlay, which shows while they load or when they fail. */
    val adapter = UniversalAdapter(HomeListRendererFactory.createRenderers(null, emptyList()))
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            swipeRefreshLayout = SwipeRefreshLayout(inflater.context).apply {
                setOnRefreshListener(CallbackDispatcher(this@HomeListGenericHeaderFragment, 0))
                addView(RecyclerView(inflater.context).apply {
                    layoutManager = LinearLayoutManager(inflater.context)
                    adapter = this@HomeListGenericHeaderFragment.adapter
                })
            }.also { addView(it) }
            this@HomeListGenericHeaderFragment.overlay = NitroOverlay<NitroOverlayData>(inflater.context).also { addView(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val call = (arguments?.getSerializable(KEY_CONFIG) as? GenericFragmentConfig)?.apiCallActionData
        getHeaderViewModel().headerUrl = call?.urlPath ?: call?.url
        getHeaderViewModel().params = call?.params.orEmpty()
        getHeaderViewModel().headerLD.observe(viewLifecycleOwner, ObserverDispatcher4(this, 22))
        getViewModel().refreshLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 21))
        getViewModel().isRefreshing.observe(viewLifecycleOwner) { swipeRefreshLayout?.isRefreshing = it }
    }

    /** The page failed to load: its failure shows (no connection, or a failure), and the pull to refresh stops. */
    fun handleError() {
        getViewModel().isRefreshing.value = false
        overlay?.setItem(NitroOverlayData().apply {
            overlayType = 1
            ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
        })
    }

    /** The page is loading: the loader shows unless rows are already shown (a refresh). */
    fun handleLoading() {
        if (adapter.itemCount == 0) overlay?.setOverlayType(2)
    }

    /** The page loaded: the answer's snippets are its rows. */
    fun handleSuccess(resource: Resource<SnippetResponseData?>) {
        getViewModel().isRefreshing.value = false
        overlay?.setOverlayType(0)
        adapter.setItems(SnippetCurator.curateSnippets(listOfNotNull(resource.data)))
    }

    /** The page's header, and the call of its config: loaded from [headerUrl] with [params] into [headerLD] (loading, then its snippet or the failure). */
    class HeaderViewModel : androidx.lifecycle.ViewModel() {
        /** The header's call: its body posted to the header's url. */
        interface HeaderService {
            @FormUrlEncoded
            @POST
            fun fetchHeader(@Url url: String, @QueryMap params: Map<String, String>, @Field("post_body") postBody: String?): Call<SnippetResponseData>
        }

        /** Reads the answer's snippet as the home list's rows read theirs. */
        private val service by lazy { RetrofitHelper.createService(HeaderService::class.java, SearchApiClient.gson) }

        var headerUrl: String? = null

        /** The call's query params. */
        var params: Map<String, String> = emptyMap()
        val headerLD = MutableLiveData<Resource<SnippetResponseData?>>()

        /** Loads the header again (with [postBody], if any); nothing is asked before the page has its header's url. */
        fun fetchData(postBody: String?) {
            val url = headerUrl ?: return
            headerLD.value = Resource.loading()
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    runCatching { service.fetchHeader(url, params, postBody).execute().let { if (it.isSuccessful) it.body() else error("HTTP ${it.code()}") } }
                }
                headerLD.value = result.fold(
                    { Resource.success(it) },
                    { Resource.error(it.message) }
                )
            }
        }
    }

    fun getHeaderViewModel() = ViewModelProvider(this)[HeaderViewModel::class.java]

    companion object {
        /** The argument that holds the page's [GenericFragmentConfig]. */
        const val KEY_CONFIG = "api_action_data"

        /** The page's snippets came: [fragment]'s list shows [items] (none for null). */
        @JvmStatic
        fun setData(fragment: HomeListGenericHeaderFragment, items: List<*>?) {
            fragment.adapter.setItems(items.orEmpty())
        }
    }
}
