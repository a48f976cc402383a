package com.library.zomato.ordering.postordercart.view

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.CollapsingHeader
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The post-order cart page; a full-page confetti animation plays over it. */
class POCFragment : BaseFragment() {

    lateinit var fullPageConfettiView: ZLottieAnimationView

    /** The page's list, and the footer laid over its bottom. */
    lateinit var recyclerView: RecyclerView
    lateinit var footerContainer: FrameLayout

    /** Covers the header; its colour goes from [startColor] (expanded) to [endColor] (collapsed). */
    lateinit var headerContainerOverlay: View
    val evaluator = ArgbEvaluator()
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE

    private val pocViewModel by lazy { ViewModelProvider(this)[POCViewModel::class.java] }

    /** The page's state: its buttons' taps and the actions they run. */
    fun getViewModel() = pocViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pocViewModel.clickActionEvent.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
    }

    /** The collapsing header, here its overlay. */
    fun e(): CollapsingHeader = CollapsingHeader(headerContainerOverlay)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        recyclerView = RecyclerView(inflater.context).also { root.addView(it) }
        footerContainer = FrameLayout(inflater.context).also { root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)) }
        headerContainerOverlay = View(inflater.context)
        root.addView(headerContainerOverlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, inflater.context.resources.getDimensionPixelSize(R.dimen.size_100)))
        fullPageConfettiView = ZLottieAnimationView(inflater.context).apply { visibility = View.GONE }
        root.addView(fullPageConfettiView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val POCFragmentObserverType0: Int = 0
    }
}
