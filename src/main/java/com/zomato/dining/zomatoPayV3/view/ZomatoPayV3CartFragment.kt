package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.lang.ref.WeakReference

/**
 * The dining Zomato Pay cart page: the snippets loaded for it at its top, its bottom container (the pay button's) and, in its place while a
 * payment action runs, the action's progress (its title, bar and cancel button) played by
 * [animatorLazy].
 */
class ZomatoPayV3CartFragment : Fragment() {
    var bottomContainer: FrameLayout? = null
    var progressContainer: LinearLayout? = null
    var progressTitle: ZTextView? = null
    var progressBar: ZProgressBar? = null
    var cancelButton: ZButton? = null

    /** The amount being paid and, under it, the offer strip (its text) shown while an offer applies. */
    class Binding(val amountText: ZTextView, val offerContainer: FrameLayout, val offerText: ZTextView)

    lateinit var binding: Binding

    /** The snippets loaded for the page, listed at its top (drawn by the kit's snippet renderers). */
    val snippetsAdapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(null, emptyList()))
    var snippetsRecyclerView: RecyclerView? = null

    /** A snippet loaded for the page: it shows at the top of the page's snippets. */
    fun handleSnippetResponse(response: SnippetResponseData) {
        snippetsAdapter.addItemsAt(0, SnippetCurator.curateSnippets(listOf(response)))
    }

    /** Plays the action's progress over the page's bottom (made on first use, over the page's views). */
    var animatorLazy: Lazy<DineActionAnimationHelper> = newAnimatorLazy()

    private fun newAnimatorLazy(): Lazy<DineActionAnimationHelper> = lazy {
        DineActionAnimationHelper(
            WeakReference(progressTitle),
            WeakReference(progressBar),
            WeakReference(cancelButton),
            WeakReference(bottomContainer),
            WeakReference(progressContainer)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        snippetsRecyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = snippetsAdapter
        }.also { root.addView(it) }
        val offerText = ZTextView(context)
        binding = Binding(ZTextView(context), FrameLayout(context).apply { visibility = View.GONE; addView(offerText) }, offerText)
        root.addView(binding.amountText)
        root.addView(binding.offerContainer)
        bottomContainer = FrameLayout(context).also { root.addView(it) }
        progressContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            progressTitle = ZTextView(context).also { addView(it) }
            progressBar = ZProgressBar(context).also { addView(it) }
            cancelButton = ZButton(context).also { addView(it) }
        }
        root.addView(progressContainer)
        animatorLazy = newAnimatorLazy()
        return root
    }
}
