/*
 * Shows a list of server-driven snippets inside a bottom sheet and connects the CrystalViewModel's
 * LiveData streams to the RecyclerView, the top gradient and separator, two lottie views and the
 * host. onAttach resolves the host, and onViewCreated builds the audio view models, the adapter
 * with its view renderers and decorations, and every observer. Snippet lists flow from
 * getSnippetLD into both the data field and the adapter, and snippets call back through the
 * implemented interfaces. Playback, visibility tracking and adapter lifecycle states are delegated
 * to one CommonsBaseAnimControllerImpl. Each completed layout and each idle scroll starts a
 * background job that reports fully visible items to the view model, and onDestroy unregisters the
 * bus listener, cancels coroutines and clears pending handler work.
 */
package com.zomato.crystal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.gms.internal.measurement.x3
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseinterface.CommonsBaseAnimController
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.utils.CommonEventKey
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingInterface
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalInstructionsInteraction
import com.zomato.crystal.data.InstructionResponse
import com.zomato.crystal.data.PostOrderCartActionData
import com.zomato.crystal.util.BlockerItemsHelper
import com.zomato.crystal.util.CrystalBottomSheetSpacingConfigurationProvider
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.util.CrystalViewRendererProvider
import com.zomato.crystal.util.RVType
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionHandler
import com.zomato.ui.lib.data.interfaces.LifecycleEventListener
import com.zomato.ui.lib.data.interfaces.RvDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundColorItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.CardBackgroundProvider
import com.zomato.ui.lib.organisms.snippets.helper.CardItemDecoration
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.RvAnimationUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.InstructionsSnippetVR
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Snippets reach back into the fragment through these interfaces: instruction edits, in-place
 * snippet updates, the current list for RvDataProvider, and visibility and playback calls that are
 * all forwarded to animController.
 */
class CrystalBottomSheetFragmentV2 :
    BaseFragment(),
    CoroutineScope,
    LifecycleEventListener,
    UpdateSnippetActionHandler,
    CrystalInstructionsInteraction,
    RvDataProvider,
    CommonsBaseAnimController {
    /**
     * Set in onAttach and cleared in onDetach. It stays null when no CrystalBottomSheetHost is
     * found, and then the confetti and scratch-card observers do nothing.
     */
    private var host: CrystalBottomSheetHost? = null

    /**
     * Assigned in onViewCreated and null before that, so every use goes through a safe call.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    private var topGradientView: ZRoundedImageView? = null
    private var topSeparator: ZSeparator? = null
    private var listingsLottieView: ZLottieAnimationView? = null

    /** The sheet's header animation and the url it plays (null: none shown). */
    var lottieView: ZLottieAnimationView? = null
    var currentAnimationUrl: String? = null
    /**
     * Created in onViewCreated. Lifecycle-state calls made before that pass null through to
     * animController.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Obtained in onViewCreated and cast to CrystalFragmentV2VM there. That cast throws if the
     * instance is null or of another type.
     */
    var viewModel: CrystalViewModel? = null
    /**
     * Both audio models are lateinit and assigned in onViewCreated. Reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var audioPlayerViewModel: AudioPlayerInterface
    private lateinit var audioRecordingViewModel: AudioRecordingInterface
    private var snippetInteractionProvider: CrystalSnippetInteractionProviderV2Impl? = null
    private var lastBottomSheetType: String? = null
    /**
     * Holds the latest list from getSnippetLD, kept in step with the adapter. getData falls back
     * to an empty list while this is null.
     */
    private var data: List<UniversalRvData>? = null
    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Reset to false in onCreateView and updated by the keyboard listener installed in onStart. It
     * is exposed as keyboardVisibilityLiveData.
     */
    private val keyboardVisibility = MutableLiveData<Boolean>()

    /**
     * Shared with BlockerItemsHelper. onDestroy removes all its callbacks and messages, so nothing
     * posted through it runs after destruction.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first access, which only happens in onActivityResult for its request code. It
     * captures host and activity at that moment, so a host that changes afterwards is not seen,
     * and the activity is held weakly.
     */
    private val blockerItemsHelper: BlockerItemsHelper by lazy {
        val currentHost = host
        val currentActivity = WeakReference(activity)

        val helperToActivityCommunicator = BlockerHelperCommunicator(
            this@CrystalBottomSheetFragmentV2,
            currentHost,
            currentActivity,
        )
        BlockerItemsHelper(
            helperToActivityCommunicator,
            mainHandler,
        )
    }

    /**
     * Attached in onCreate and removed in onDestroy. It is also given to the timer view renderer.
     */
    private val lifecycleObserver: ZLifecycleObserver = ZLifecycleObserver()
    /**
     * Any event posted under CommonEventKey redraws every row. The listener is registered at the
     * end of onViewCreated and unregistered in onDestroy.
     */
    private val eventListener = EventListener { _ ->
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adding Dispatchers.Main makes coroutines launched on this fragment's own scope run on the
     * main thread. onDestroy cancels this context.
     */
    private val coroutineJob: CoroutineContext = x3.e() + Dispatchers.Main

    override val coroutineContext: CoroutineContext get() = coroutineJob
    /**
     * The most recent visibility job. It is kept so a newer request can cancel one that is still
     * running.
     */
    private var job: Job? = null

    // Notifies about the completely visible item
    private fun notifyCompletelyVisibleItemEvent() {
        // Layout completions and idle scrolls can arrive close together, so an active older job is
        // cancelled first and only the newest snapshot is processed.
        job?.takeIf { it.isActive }?.cancel()
        // Runs on lifecycleScope with Dispatchers.Default: the work is off the main thread and
        // ends with the fragment's lifecycle. The empty handler drops any exception from the view
        // model instead of crashing.
        job = lifecycleScope.launch(
            Dispatchers.Default +
                CoroutineExceptionHandler { _, _ -> },
        ) {
            // getData is read when the coroutine runs. If no snippets have arrived yet, the view
            // model receives an empty list.
            viewModel?.notifyCompletelyVisibleItems(getData())
        }
    }

    override fun onSpecialInstructionsUpdated(
        specialInstructions: String,
        source: String?,
        instructionsMap: HashMap<*, *>,
    ) {
        // The edited text, source and map are passed to the view model unchanged.
        viewModel?.onSpecialInstructionsUpdated(specialInstructions, source, instructionsMap)
    }

    override fun handleContainerPlayback(
        type: Lifecycle.State,
        universalAdapter: UniversalAdapter?,
        recyclerView: Container,
        scrollContainer: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>,
    ) {
        animController.handleContainerPlayback(
            type,
            universalAdapter,
            recyclerView,
            scrollContainer,
            excludeArea,
            minVisibilityRange,
        )
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            // Create and resume both put adapter items into STARTED, and so does destroy;
            // these states come from the observed lifecycle, separate from onPause and onResume
            // below.
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_RESUME -> updateAdapterLifecycleState(
                adapter,
                Lifecycle.State.STARTED,
            )
            Lifecycle.Event.ON_DESTROY -> updateAdapterLifecycleState(adapter, Lifecycle.State.STARTED)
            else -> Unit
        }
    }

    /**
     * Called from onLifecycleEvent, onPause and onResume. The result of animController is returned
     * as is.
     */
    fun updateAdapterLifecycleState(
        universalAdapter: UniversalAdapter?,
        type: Lifecycle.State,
    ) {
        return animController.updateAdapterState(universalAdapter, type)
    }

    /**
     * While no snippets have arrived, a new empty ArrayList is returned on every call.
     */
    override fun getData(): List<UniversalRvData> = data ?: ArrayList()

    override suspend fun trackVisibleItems(
        recyclerView: RecyclerView,
        universalAdapter: UniversalAdapter,
        logger: View?,
        getViewHolder: Function1<*, *>,
        getView: Function1<*, *>,
        getData: Function1<*, *>,
        getAdapterData: Function1<*, *>?,
    ) = animController.trackVisibleItems(
        recyclerView,
        universalAdapter,
        logger,
        getViewHolder,
        getView,
        getData,
        getAdapterData,
    )

    override fun getVisiblePercentage(child: View): Float = animController.getVisiblePercentage(child)

    override val keyboardVisibilityLiveData: MutableLiveData<Boolean>
        get() = keyboardVisibility

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every added child fragment receives the result first, whatever the request code. Only
        // then does this fragment handle its own codes, and unknown codes are ignored.
        super.onActivityResult(requestCode, resultCode, data)

        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        when (requestCode) {
            // Address selection result
            111 ->
                data?.let { safeData ->
                    if (safeData.hasExtra("extra_user_address")) {
                        // The extra is read only when present. If it is not an AddressResultModel,
                        // actionData becomes null and is still passed to the view model.
                        val serializableExtra = safeData.getSerializableExtra("extra_user_address")
                        val addressUpdateModel = serializableExtra as? AddressResultModel
                        val actionData = addressUpdateModel?.addressUpdateSuccessActionData
                        val successActionData =
                            actionData?.actionData as? PostOrderCartActionData
                        // When the success action wraps PostOrderCartActionData, the chosen
                        // address id is copied into it before the view model handles the action.
                        // That way the action carries the new address.
                        successActionData?.let { addressData ->
                            addressData.addressId =
                                addressUpdateModel?.zomatoLocation?.addressId
                        }
                        viewModel?.handleActionItemData(actionData, null, null, null)
                    }
                }
            // The first time this code arrives, blockerItemsHelper is created, and its action
            // handler is told that the result came back.
            2727278 ->
                blockerItemsHelper.actionHandler.onResultReceived()
            // Instructions result
            401 -> {
                val instructionResponse =
                    data?.getSerializableExtra("instruction_response") as? InstructionResponse

                // Success actions are handled in list order. Nothing happens when the extra is
                // missing or is not an InstructionResponse.
                instructionResponse?.successActionList?.forEach {
                    snippetInteractionProvider?.handleActionData(
                        it,
                    )
                }
            }
            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the context. If a parent fragment exists but is
        // not a host, the context is not tried and host stays null.
        host = (parentFragment ?: context) as? CrystalBottomSheetHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate lets the observer see the lifecycle from creation onward, before
        // any view renderer uses it.
        lifecycleObserver.attachTo(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layout =
            inflater.inflate(R.layout.fragment_crystal_bottom_sheet_v2, container, false)
        // Starting at false gives observers a value before any keyboard callback arrives.
        keyboardVisibility.value = false
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(CommonEventKey, eventListener)
        lifecycle.removeObserver(lifecycleObserver)
        // Cancelling this context ends every coroutine launched on the fragment's own scope, and
        // the scope is not reused afterwards.
        coroutineContext.cancel()
        recyclerView?.clearOnScrollListeners()
        // Null removes every pending callback and message on the handler, including those posted
        // by BlockerItemsHelper.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host avoids holding the parent or activity after detach.
        host = null
    }

    override fun onPause() {
        super.onPause()
        // A paused fragment moves adapter items back to STARTED. onResume raises them to RESUMED.
        updateAdapterLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        updateAdapterLifecycleState(adapter, Lifecycle.State.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        // A new listener is set on every onStart, and it mirrors the keyboard state into
        // keyboardVisibility.
        setKeyboardListener(
            object : KeyboardVisibilityListener {
                override fun onKeyboardHidden() {
                    keyboardVisibility.value = false
                }

                override fun onKeyboardShown() {
                    keyboardVisibility.value = true
                }
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        topGradientView = view.findViewById(R.id.bottom_sheet_top_gradient)
        topSeparator = view.findViewById(R.id.bottomsheet_top_separator)
        val crystalSuccessConfettiLottiePlaceholder: ZLottieAnimationView? = view.findViewById(R.id.crystal_success_confetti)
        listingsLottieView = view.findViewById(R.id.listings_lottie)
        viewModel = get(CrystalViewModel::class.java)
        // Scoped to this fragment, so the same player instance is shared with the renderers for as
        // long as the fragment lives.
        audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]

        // This is null when there is no context or no external cache directory, and it is passed
        // to the factory as it is.
        val cacheDir = context?.externalCacheDir?.absolutePath
        val retrofitRfs = RetrofitHelper.createService(CommonsApiService::class.java, "Zomato")
        val uploadAudioEndPoint = "upload_audio"
        val audioRecordFactory = AudioRecordingViewModel.Factory(cacheDir, retrofitRfs, uploadAudioEndPoint)
        // Built through the factory so the recorder gets the cache directory, the upload service
        // and the endpoint. It is kept in this fragment's viewModelStore.
        audioRecordingViewModel =
            ViewModelProvider(
                this.viewModelStore,
                audioRecordFactory,
            )[AudioRecordingViewModel::class.java]
        // One provider instance is shared by the shared renderers, the timer and instruction
        // renderers, and the result and event handlers below.
        val interactionProvider =
            CrystalSnippetInteractionProviderV2Impl(
                activity,
                viewModel as CrystalFragmentV2VM,
            )
        snippetInteractionProvider = interactionProvider

        val sharedListOfViewRenderers =
            CrystalViewRendererProvider.getViewRenderers(
                interactionProvider,
                viewLifecycleOwner,
                audioPlayerViewModel,
                RVType.CRYSTAL_BOTTOMSHEET_RV,
            )

        // Timer snippet type 2
        val timerDataProvider =
            TimerSnippetType2VR(
                interactionProvider,
                lifecycleObserver,
            )

        // Add Instruction snippet
        val addInstructionDataProvider =
            InstructionsSnippetVR(
                audioRecordingViewModel,
                audioPlayerViewModel,
                viewLifecycleOwner,
                { activity },
                interactionProvider,
                { position -> recyclerView?.smoothScrollToPosition(position) },
            )

        // The timer and instruction renderers are added after the shared ones. The instruction
        // renderer receives lambdas, so it reads the current activity and recyclerView each time
        // it calls them.
        sharedListOfViewRenderers.addAll(
            listOf(
                timerDataProvider,
                addInstructionDataProvider,
            ),
        )

        val universalAdapter = UniversalAdapter(sharedListOfViewRenderers)
        adapter = universalAdapter

        // Spacing based on sushi_spacing_base, decided per item by the provider using the
        // adapter's data.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                CrystalBottomSheetSpacingConfigurationProvider(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    universalAdapter,
                ),
            ),
        )
        // Each completed layout triggers a visibility report, so list changes that only relayout
        // the rows still update the view model without a scroll.
        recyclerView?.layoutManager =
            object : LinearLayoutManager(context) {
                override fun onLayoutCompleted(state: RecyclerView.State?) {
                    super.onLayoutCompleted(state)
                    notifyCompletelyVisibleItemEvent()
                }
            }
        recyclerView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reporting only at SCROLL_STATE_IDLE computes visibility once per scroll
                    // rather than during dragging or settling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        notifyCompletelyVisibleItemEvent()
                    }
                }
            },
        )
        recyclerView?.addItemDecoration(SpacingItemDecoration(CrystalListSpacingProvider(this)))
        // The background decoration starts from the view model's colour, and the card decoration
        // below uses a transparent colour. RecyclerView draws decorations in the order they are
        // added.
        recyclerView?.addItemDecoration(
            BackgroundColorItemDecoration(
                CrystalBackgroundProvider(this),
                backgroundColor = viewModel?.getRvBackgroundColor(),
                context = context,
            ),
        )
        recyclerView?.addItemDecoration(
            CardItemDecoration(
                CardBackgroundProvider(
                    adapter,
                    WeakReference(requireContext()),
                    ContextCompat.getColor(requireContext(), R.color.color_transparent),
                ),
            ),
        )
        recyclerView?.setAdapter(adapter)
        recyclerView?.setItemAnimator(DefaultItemAnimator())
        // Additions and removals appear instantly while moves animate for 150 ms. The fall layout
        // animation runs over 300 ms.
        recyclerView?.itemAnimator?.addDuration = 0L
        recyclerView?.itemAnimator?.removeDuration = 0L
        recyclerView?.itemAnimator?.moveDuration = 150L
        RvAnimationUtils.runLayoutAnimation(R.anim.layout_animation_fall, recyclerView, 300L)

        // The data field and the adapter are set from the same list, so getData always matches
        // what the adapter shows.
        viewModel?.getSnippetLD()?.observe(viewLifecycleOwner) { snippets ->
            data = snippets
            adapter?.setData(snippets)
        }

        viewModel?.getScrollToPositionLD()?.observe(viewLifecycleOwner) { position ->
            recyclerView?.scrollToPosition(position)
        }

        // Only a true value finishes the activity. False or null are ignored.
        viewModel?.getDismissScreen()?.observe(viewLifecycleOwner) {
            if (it == true) {
                activity?.finish()
            }
        }

        viewModel?.getListingsLottieLD()?.observe(viewLifecycleOwner) { url ->
            listingsLottieView?.setAnimationFromUrl(url)
            listingsLottieView?.playAnimation()
        }

        // The host's lottie view plays. Without a host, nothing happens.
        viewModel?.getConfettiLD()?.observe(viewLifecycleOwner) {
            host?.getLottieView()?.playAnimation()
        }

        viewModel?.getTipRiderEvent()?.observe(
            viewLifecycleOwner,
            EventObserver { actionItemData ->
                snippetInteractionProvider?.handleActionData(actionItemData)
            },
        )

        viewModel?.getScrollToTopEvent()?.observe(
            viewLifecycleOwner,
            EventObserver {
                recyclerView?.smoothScrollToPosition(0)
            },
        )

        viewModel?.getScratchCardEvent()?.observe(
            viewLifecycleOwner,
            EventObserver {
                host?.getScratchCardView()?.visibility = View.VISIBLE
            },
        )

        viewModel?.getBottomSheetTypeLD()?.observe(viewLifecycleOwner) { bottomSheetType ->
            lastBottomSheetType = bottomSheetType
        }

        viewModel?.getGoldFlowError()?.observe(viewLifecycleOwner) { }

        viewModel?.getRefreshAdapterEvent()?.observe(
            viewLifecycleOwner,
            EventObserver {
                adapter?.notifyDataSetChanged()
            },
        )

        viewModel?.getShowFailureToast()?.observe(
            viewLifecycleOwner,
            EventObserver { message ->
                context?.let {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            },
        )

        // These positions go straight to the adapter, so they must be indices into the list the
        // adapter currently holds.
        viewModel?.getNotifyItemChangeOnAdapter()?.observe(
            viewLifecycleOwner,
            EventObserver { num ->
                adapter?.notifyItemChanged(num)
            },
        )

        viewModel?.getRemoveItemEvent()?.observe(
            viewLifecycleOwner,
            EventObserver { position ->
                adapter?.notifyItemRemoved(position)
            },
        )

        viewModel?.getItemInsertedEvent()?.observe(
            viewLifecycleOwner,
            EventObserver { position ->
                adapter?.notifyItemInserted(position)
            },
        )

        viewModel?.getNativeAlertDialogEventLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver { alertDialogData ->
                snippetInteractionProvider?.handleActionData(alertDialogData)
            },
        )

        // Lets the view model ask for a fresh visibility report without waiting for a layout or a
        // scroll.
        viewModel?.getCalculateRvChildVisibilityPercentEvent()?.observe(viewLifecycleOwner) {
            notifyCompletelyVisibleItemEvent()
        }

        viewModel?.getTopSeparatorVisibilityLD()?.observe(viewLifecycleOwner) { isVisible ->
            topSeparator?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        }

        viewModel?.getHideTopGradientEvent()?.observe(
            viewLifecycleOwner,
            EventObserver {
                topGradientView?.visibility = View.GONE
            },
        )

        viewModel?.getHideTopGradientEvent()?.observe(
            viewLifecycleOwner,
            EventObserver {
                topSeparator?.visibility = View.GONE
            },
        )

        // The gradient is visible exactly when gradient data is present.
        viewModel?.getBottomSheetTopGradientData()?.observe(viewLifecycleOwner) { bottomSheetTopGradientData ->
            topGradientView?.visibility = if (bottomSheetTopGradientData != null) View.VISIBLE else View.GONE
        }

        // requestLayout is needed because changing layoutParams.height alone does not remeasure
        // the view.
        viewModel?.getUpdateGradientHeightWithSlideOffsetLD()?.observe(viewLifecycleOwner) { height ->
            topGradientView?.layoutParams?.height = height
            topGradientView?.requestLayout()
        }

        viewModel?.getListingsLottieVisibilityLD()?.observe(viewLifecycleOwner) { isVisible ->
            listingsLottieView?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        }

        viewModel?.getRvBackgroundColorUpdateLD()?.observe(viewLifecycleOwner) { color ->
            recyclerView?.setBackgroundColor(color)
        }

        viewModel?.getSmoothScrollToPositionLD()?.observe(viewLifecycleOwner) { position ->
            recyclerView?.smoothScrollToPosition(position)
        }

        // Only the bottom padding changes; the left, top and right padding are kept.
        viewModel?.getBottomPaddingLD()?.observe(viewLifecycleOwner) { bottomPadding ->
            recyclerView?.let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomPadding)
            }
        }

        viewModel?.getActionItemEvent()?.observe(viewLifecycleOwner) { actionItemData ->
            snippetInteractionProvider?.handleActionData(actionItemData)
        }

        EventBus.register(CommonEventKey, eventListener)

        // Applies the starting colour once. Later changes arrive through
        // getRvBackgroundColorUpdateLD.
        viewModel?.getRvBackgroundColor()?.let { color ->
            recyclerView?.setBackgroundColor(color)
        }
    }

    /**
     * Curates one snippet into list items and replaces matching rows in place. For example, with
     * adapter ids [a, b, c] an updated item with id b gives index 1 and updateItem(1, item), while
     * id x gives -1 and is skipped. Ids are compared case-sensitively. Null on both sides counts
     * as equal, so an item without an id matches the first row that has no id or is not
     * IdentifiableData.
     */
    override fun handleUpdateSnippetAction(updateSnippetActionData: UpdateSnippetActionData) {
        // Returns without any change when the action carries no snippet.
        val snippetData = updateSnippetActionData.data ?: return
        val updatedDataList =
            SnippetCurator.curateSnippets(arrayListOf(snippetData))

        updatedDataList.forEach { item ->
            val updatedId = (item as? IdentifiableData)?.id
            val index =
                adapter?.items?.indexOfFirst {
                    (it as? IdentifiableData)
                        ?.id
                        .equals(updatedId, false)
                }
            // The index must lie in [0, size). A missing adapter makes index null, so nothing is
            // updated.
            if (index != null && index >= 0 && index < (adapter?.items?.size ?: 0)) {
                adapter?.updateItem(index, item)
            }
        }
    }

    override fun onBottomSheetTypeSelected(
        bottomSheetType: String,
        list: ArrayList<*>?,
    ) {
        // The type and the optional list are passed unchanged to the view model.
        viewModel?.handleBottomSheetType(bottomSheetType, list)
    }

    /**
     * Implemented by the parent fragment or by the activity context, and resolved in onAttach.
     */
    interface CrystalBottomSheetHost {
        fun getLottieView(): ZLottieAnimationView?

        fun getScratchCardView(): ScratchCardIntroAnimView?

        fun convertSnippetToRvData(
            snippetData: SnippetResponseData?,
        ): List<UniversalRvData>
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CrystalBottomSheetObserverType0: Int = 0

        const val ZERO_VALUE = 0

        /** Read by the shared observer classes (e.g. CoverObserver) so that this class is initialised before they run. */
        @JvmField
        val STATIC_INIT_VALUE: Int = 0
    }
}
