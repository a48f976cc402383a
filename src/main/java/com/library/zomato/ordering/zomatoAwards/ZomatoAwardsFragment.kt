package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType5
import com.library.zomato.ordering.zomatoAwards.viewModel.AwardsViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The Zomato awards page: a list of award sections (an award's section is replaced by a shimmer
 * while it loads) under an overlay for the page's own loading and errors.
 */
class ZomatoAwardsFragment : Fragment(), ZHeaderSnippetType5.Interaction {

    var viewModel: AwardsViewModel? = null
    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /** The animation played over the page once a vote went through (hidden otherwise). */
    lateinit var animatedImage: ZLottieAnimationView
    /** The section's rows now shown, and whether one is loading. */
    var currentData: List<UniversalRvData>? = null
    var isLoading: Boolean = false
    /** The label of the award the user picked, until its section shows. */
    var selectedAward: String? = null

    /** The load asked for and not answered yet (null: none). */
    var pendingRequest: RequestType? = null

    /** A section's [results] arrived: the list shows them and the page stops loading. */
    fun onResultsLoaded(results: List<SnippetResponseData>?) {
        val items = SnippetCurator.curateSnippets(results)
        isLoading = false
        currentData = items
        adapter?.setData(items)
        recyclerView?.visibility = View.VISIBLE
    }

    /** The key of the toggles' post bodies whose value names the toggled state (e.g. the award's id). */
    var toggleKey: String? = null

    /** The page's app bar: the expanded header (its image and title), and the bar shown once it collapses. */
    lateinit var headerRoot: AppBarLayout
    lateinit var expandedSnippetContainer: LinearLayout
    lateinit var expandedImage: ImageView
    lateinit var expandedTitle: ZTextView
    lateinit var header: ZHeaderSnippetType5

    /** Shows the expanded header's image and title. */
    fun bindExpandedSnippet(data: HeaderSnippetDataType5.ExpandedSnippetData?) {
        AtomicViewUtils.setImageData(expandedImage, data?.image)
        AtomicViewUtils.setTextData(expandedTitle, data?.title)
    }

    /** The header's button runs its action. */
    override fun onHeaderSnippetType5ButtonClicked(actionItemData: ActionItemData?) {
        ActionItemResolver.resolve(actionItemData, context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        expandedImage = ImageView(inflater.context)
        expandedTitle = ZTextView(inflater.context)
        expandedSnippetContainer = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(expandedImage)
            addView(expandedTitle)
        }
        header = ZHeaderSnippetType5(inflater.context).apply { visibility = View.GONE }
        headerRoot = AppBarLayout(inflater.context).apply {
            addView(expandedSnippetContainer)
            addView(header)
        }.also { root.addView(it) }
        adapter = UniversalAdapter()
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ZomatoAwardsFragment.adapter
        }.also { root.addView(it) }
        overlay = NitroOverlay<NitroOverlayData>(inflater.context).also { root.addView(it) }
        animatedImage = ZLottieAnimationView(inflater.context).also {
            it.visibility = View.GONE
            root.addView(it)
        }
        viewModel = ViewModelProvider(this)[AwardsViewModel::class.java]
        return root
    }

    fun updateOverlay(data: NitroOverlayData?) {
        overlay?.setItem(data)
    }

    /** Hides the list, e.g. while a full-page loader or error shows. */
    fun hideContent() {
        recyclerView?.visibility = View.GONE
    }

    /** The placeholder rows shown under a category while it loads (made on the first load). */
    var loaderItems: ArrayList<UniversalRvData>? = ArrayList()

    /** The list position of the category with [categoryId] (its section), if it is shown. */
    fun getCategoryPosition(categoryId: String?): Int? = getSectionPosition(categoryId)

    /** The list position of the section with [sectionId], if it is shown. */
    fun getSectionPosition(sectionId: String?): Int? {
        sectionId ?: return null
        val items = adapter?.let { a -> (0 until a.itemCount).mapNotNull { a.getItem(it) } } ?: return null
        return items.indexOfFirst { (it as? SectionIdentifier)?.sectionId == sectionId }.takeIf { it >= 0 }
    }

    /** The list position of the award row (an accordion type 6 row) with id [awardId], if it is shown. */
    fun getAwardPosition(awardId: String): Int? {
        val a = adapter ?: return null
        return (0 until a.itemCount).firstOrNull {
            (a.getItem(it) as? AccordionSnippetType6Data)?.id == awardId
        }
    }

    /** The list position of the award labelled [label], if it is shown. */
    fun indexOfAward(label: String?): Int? {
        label ?: return null
        val items = adapter?.let { a -> (0 until a.itemCount).mapNotNull { a.getItem(it) } } ?: return null
        return items.indexOfFirst { (it as? SectionIdentifier)?.awardLabel == label }.takeIf { it >= 0 }
    }

    /** A row that belongs to an award section. */
    interface SectionIdentifier {
        val sectionId: String?
        val awardLabel: String?
    }

    companion object {
        /** How the page's data was asked for. */
        enum class RequestType { TYPE_INITIAL, TYPE_SECTION, TYPE_REFRESH }
    }
}
