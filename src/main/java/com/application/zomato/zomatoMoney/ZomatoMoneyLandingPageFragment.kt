package com.application.zomato.zomatoMoney

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The Zomato Money landing page, for the page data in its arguments ("page_data"): a dark header
 * over its snippets that scrolls away ([AppBarScrollListener] type 0 turns the toolbar white and
 * shows its title as it does), and its right button, whose tap runs the button's action
 * (ClickDispatchListener type 0).
 */
class ZomatoMoneyLandingPageFragment : BaseFragment() {

    /** The page's snippets. */
    var adapter: UniversalAdapter? = null

    /** Loads the page again (a refresh); a loaded page's snippets replace the shown ones. */
    var viewModel: ZomatoMoneyLandingPageViewModel? = null

    /** The page's header (its app bar), its toolbar, the toolbar's title and right button. */
    var headerView: View? = null
    var toolbarContainer: View? = null
    var toolbarTitle: TextView? = null
    var rightButton: TextView? = null

    /** The toolbar's colour over the header and once the header has scrolled away. */
    var expandedToolbarColor: Int = ResourceUtils.getColor(R.color.sushi_black)
    var collapsedToolbarColor: Int = ResourceUtils.getColor(R.color.sushi_white)
    val argbEvaluator = ArgbEvaluator()

    /** Whether the header was last seen collapsed or expanded, and the title's running fade. */
    var appBarState: AppBarStateChangeListener.State? = null
    var titleAnimator: Animator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_zomato_money_landing, container, false)
        val data = arguments?.getSerializable(ARG_PAGE_DATA) as? ZomatoMoneyLandingPageData
        val appBar = root.requireViewById<AppBarLayout>(R.id.zm_landing_app_bar)
        val toolbar = root.requireViewById<ViewGroup>(R.id.zm_landing_toolbar)
        headerView = appBar
        toolbarContainer = toolbar
        toolbarTitle = root.requireViewById<TextView>(R.id.zm_landing_title).apply { text = data?.title?.text }
        data?.rightButton?.let { button ->
            rightButton = TextView(inflater.context).apply {
                text = button.text?.text
                setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                setOnClickListener(ClickDispatchListener(0, this@ZomatoMoneyLandingPageFragment, button))
            }
            toolbar.addView(rightButton)
        }
        val adapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(null, emptyList()))
        adapter.setData(SnippetCurator.curateSnippets(data?.results))
        this.adapter = adapter
        root.requireViewById<RecyclerView>(R.id.zm_landing_rv).let {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
        appBar.addOnOffsetChangedListener(AppBarScrollListener(this, 0))
        val viewModel = ViewModelProvider(this, ZomatoMoneyLandingPageViewModel.Factory())[ZomatoMoneyLandingPageViewModel::class.java]
        this.viewModel = viewModel
        viewModel.pageData.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                adapter.setData(SnippetCurator.curateSnippets(resource.data?.results))
            }
        }
        return root
    }

    /** Status bar icons that read on the toolbar: dark ones for [CurrentStatusBar.LIGHT], light ones otherwise. */
    fun updateStatusBar(statusBar: CurrentStatusBar) {
        val activity = activity ?: return
        if (statusBar == CurrentStatusBar.LIGHT) StatusBarUtils.applyLightStatusBar(activity) else StatusBarUtils.applyDarkStatusBar(activity)
    }

    companion object {
        const val ARG_PAGE_DATA = "page_data"

        /** A snippet loaded for the page: it shows at the top of [fragment]'s snippets (nothing without one). */
        @JvmStatic
        fun handleSnippetResponse(fragment: ZomatoMoneyLandingPageFragment, response: SnippetResponseData?) {
            response ?: return
            fragment.adapter?.addItemsAt(0, SnippetCurator.curateSnippets(listOf(response)))
        }
    }
}
