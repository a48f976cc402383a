/*
 * Shows an experience page. When the view is inflated it reads an init model from the arguments
 * and asks the view model to fetch page data. It then sets up the list with a universal adapter, a
 * span-aware grid layout and spacing decorations, and passes each LiveData stream to an observer
 * object that receives this fragment and works with its internal fields. The objects are created
 * lazily in a chain: the view model needs the repository, and the repository needs the fetcher and
 * initModel. So initModel must be set before viewModel is first read.
 */
package com.zomato.dining.experiences

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.newRestaurant.view.AppBarOffsetListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.utils.hideProgressBar
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.getDiningRendererList
import com.zomato.dining.databinding.ExperiencePageBinding
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration

class ExperiencePageFragment : LazyStubFragment() {
    /**
     * Assigned in onViewInflated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ExperiencePageBinding
    /**
     * Set in onAttach. It stays null when neither the parent fragment nor the host implements
     * ExperiencePageListener.
     */
    internal var listener: ExperiencePageListener? = null
    internal var initModel: ExperiencePageInitModel? = null
    internal var headerLayout: ConstraintLayout? = null
    /**
     * Removed from the lifecycle, released and cleared in onDetach.
     */
    internal var mediaVideoObserver: ExperienceMediaVideoVM? = null
    internal var selectedIndex: Int = 0
    internal var toggleButtonData: ToggleButtonData? = null
    internal var actionButton: ZButton? = null
    internal var selectedPosition = -1
    internal val items = ArrayList<ZIconFontTextView>()
    internal val emptyValue = -1
    internal val backgroundColor = Color.BLACK

    internal val playbackInfo: PlaybackInfo = PlaybackInfo()

    init {
        // resolved eagerly, the results are not stored
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    }

    internal val sizeDimenRes = R.dimen.size16

    /**
     * initModel is captured when the repository is first read. If initModel changes after that,
     * this repository never sees the new value.
     */
    private val repositoryLazy: Lazy<ExperiencePageRepository> =
        lazy { ExperiencePageRepositoryImpl(initModel, fetcherLazy.value) }

    /**
     * Scoped to this fragment. The factory, and so the repository, is only used when no view model
     * of this class is already stored for this owner.
     */
    private val viewModelLazy: Lazy<ExperiencePageViewModelImpl> = lazy {
        ViewModelProvider(
            this,
            ExperiencePageViewModelImpl.Factory(repositoryLazy.value)
        ).get(ExperiencePageViewModelImpl::class.java)
    }

    private val fetcherLazy: Lazy<ExperiencePageFetcher> = lazy {
        // The service is created once, when the repository first needs the fetcher.
        val service = RetrofitHelper.createService(DiningService::class.java, "DiningSdk")
        ExperiencePageFetcherImpl(service)
    }

    /*
     * UniversalAdapter
     * */
    private val universalAdapterLazy: Lazy<UniversalAdapter> = lazy {
        // requireActivity throws when the fragment is not attached, so the adapter must first be
        // read while attached. Here that first read happens in onViewInflated.
        val fragmentActivity = requireActivity()
        val universalAdapter = ExperienceUniversalAdapter(
            getDiningRendererList(
                ExperienceAdapterFactory(
                    this,
                    fragmentActivity
                )
            )
        )
        universalAdapter.setAdapterListener(ExperienceAdapterListener())
        universalAdapter
    }


    internal val viewModel: ExperiencePageViewModelImpl
        get() = viewModelLazy.value

    internal val universalAdapter: UniversalAdapter
        get() = universalAdapterLazy.value

    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        return ExperiencePageBinding.bind(inflatedView)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_experience_page

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the context. If a parent fragment exists but does
        // not implement the interface, the context is never tried and listener becomes null.
        listener = (parentFragment ?: context) as? ExperiencePageListener
    }

    override fun onDetach() {
        super.onDetach()
        // The observer is unregistered before it is released. Clearing the reference afterwards
        // means a later attach starts without the old observer.
        mediaVideoObserver?.let { lifecycle.removeObserver(it) }
        mediaVideoObserver?.release()
        mediaVideoObserver = null
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Setup stops here when viewBinding is null, leaving binding uninitialized.
        val binding = viewBinding as ExperiencePageBinding? ?: return
        this.binding = binding
        // This must come before the next line, because reading viewModel builds the repository
        // from the current initModel.
        initModel = arguments?.getSerializable("init_model") as? ExperiencePageInitModel
        viewModel.fetchPageData(null)
        headerLayout = binding.header.root

        binding.headerIcons.closeButton.setOnClickListener(ViewClickDispatcher(this, 20))

        binding.rvExperiencePage.apply {
            // set the adapter
            adapter = universalAdapter
            // Span sizes come from SpanConfigProvider, which receives this fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = SpanConfigProvider(this@ExperiencePageFragment))
            addItemDecoration(ItemSpacingDecoration(ExperiencePageSpacingConfigurationProvider(universalAdapter)))
            addItemDecoration(SnippetItemDecoration(ExperienceScrollListener(this@ExperiencePageFragment, this)))
            addItemDecoration(
                SnippetSpacingDecoration(
                    ExperienceSpacingHelper(this@ExperiencePageFragment, binding.rvExperiencePage),
                    color = ResourceUtils.getColor(R.color.sushi_white),
                    context = context
                )
            )
        }

        binding.appbar.addOnOffsetChangedListener(AppBarOffsetListener(this@ExperiencePageFragment, 3))

        // On each emission the shimmer is hidden, the list is shown and the adapter data is
        // replaced. The progress bar is hidden only while the fragment is added and its activity
        // is neither finishing nor destroyed.
        viewModel.rvItems.observe(viewLifecycleOwner) { baseRvData ->
            binding.shimmerView.visibility = View.GONE
            binding.rvExperiencePage.visibility = View.VISIBLE
            universalAdapter.setData(baseRvData)
            this@ExperiencePageFragment.takeIf { isAdded }?.activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    requireActivity().hideProgressBar()
                }
            }
        }
        viewModel.pageEvent.observe(viewLifecycleOwner, ExperienceEventObserver(this))
        viewModel.headerData.observe(viewLifecycleOwner, ExperiencePageHeaderObserver(this))
        viewModel.ctaEvent.observe(viewLifecycleOwner, ExperienceCtaEventObserver(this))
        viewModel.submitEvent.observe(viewLifecycleOwner, ExperienceSubmitEventObserver(this))
        viewModel.actionItemClickEvent.observe(viewLifecycleOwner, ExperienceActionItemClickEventObserver(this))
        // Each listener object is called as a function and wrapped in an Observer lambda, because
        // it is not an Observer itself.
        viewModel.bottomContainer.observe(viewLifecycleOwner, ObserveEventsBottomContainerListener(this).let { piece -> Observer { piece(it) } })
        viewModel.config.observe(viewLifecycleOwner, ObserveEventsConfigListener(this).let { piece -> Observer { piece(it) } })

    }

    companion object {
        @JvmStatic
        fun handleActionItemClick(data: ActionItemData?, activity: FragmentActivity?) {
            // Nothing happens when data or its actionType is null. The actionType is only checked,
            // and the whole data object is passed to the handler.
            data?.actionType?.let {
                DiningClickActionHandler.handleClickAction(data, activity)
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host, and looked up in onAttach.
     */
    interface ExperiencePageListener {
        fun onPageAction()
    }
}
