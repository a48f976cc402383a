package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.SearchViewModelBaseInterface
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeaderController
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionObserver
import com.zomato.ui.lib.data.action.ActionReceiver
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.SnippetInteraction
import com.zomato.ui.lib.data.interfaces.SnippetInteractionCallback
import com.zomato.ui.lib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOffsetDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.ImageLoadUtils
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.zimageloader.ZImageLoader
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SearchV14Fragment : LocationFragment(), SearchViewModel.Callback,
    SearchViewModelBaseInterface,
    LocationFetcherCommunicator,
    ActionResultListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperListener,
    SnippetInteraction, CoroutineScope,
    StickyHeaderHelper.StickyListener, VoiceListeningBottomsheet.Listener, ActionHandler, AutoScrollListener,
    SnippetInteractionListener,
    SnippetInteractionCallback,
    ActionCallback, ActionReceiver,
    ActionObserver, ActionItemListener {

    companion object {

        /**
         * Picks the fragment class from the page type: "v18" yields a SearchV18Fragment, anything
         * else including a null pageConfig yields this class. Both receive the same arguments
         * bundle.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            val fragment: SearchV14Fragment =
                if (model.pageConfig?.pageType == "v18")
                    SearchV18Fragment()
                else
                    SearchV14Fragment()
            val bundle = Bundle()
            // The whole InitModel is stored as a Serializable under "KEY_SEARCH_INITMODEL", so
            // every field it holds must stay serializable or saving the arguments will fail.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }

        // Shows the billboard (video, image or animation) with its texts, overlay, button and header list,
        // or hides it when the billboard has nothing to show.
        private fun updateBillboard(fragment: SearchV14Fragment, state: SearchViewModel.State?) {
            var shouldHide = true
            state?.billboardInfo?.let { billboard ->

                val imageUrl = billboard.image?.url
                val animationDataUrl = billboard.image?.animationData?.url

                val media = billboard.media

                // The billboard counts as present only when it has an image URL, a media object or
                // an animation URL; titles, overlay or button alone do not keep it visible and
                // fall through to the hide path below.
                if (!imageUrl.isNullOrEmpty() || media != null || !animationDataUrl.isNullOrEmpty()) {

                    fragment.imageTextSnippet?.visibility = View.GONE
                    fragment.contentFrame2?.background = null

                    val bbAR = billboard.image?.aspectRatio
                    val videoAR = (billboard.media?.mediaData as? NetworkVideoData)?.let {
                        it.aspectRatio
                    }
                    // The height is derived from screen width and the first aspect ratio found:
                    // the image ratio, then the video ratio, then 1.5. For a 1080 px wide screen
                    // with no ratio given, the height is 1080 / 1.5 = 720 px.
                    val imageAR = bbAR ?: videoAR ?: 1.5f
                    val bbHeight = (ViewUtils.getScreenWidth() / imageAR).toInt()

                    // Starts the fade before the visibility and size changes below, so they
                    // animate together in one pass.
                    fragment.contentFrame2?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }

                    val clickAction = billboard.clickAction
                    if (clickAction != null && fragment.contentFrame2 != null) {
                        fragment.contentFrame2?.setOnClickListener {
                            fragment.getSearchViewModel().handleClickAction(clickAction)
                        }
                    } else {
                        // Clears any listener set by an earlier billboard, so a billboard without
                        // a click action is not still clickable.
                        fragment.contentFrame2?.setOnClickListener(null)
                    }
                    fragment.backIcon?.layoutParams?.apply {
                        height = bbHeight
                    }
                    fragment.failureLottieView?.layoutParams?.apply {
                        height = bbHeight
                    }
                    fragment.tabContainer?.visibility = View.VISIBLE
                    fragment.dividerView?.visibility = View.VISIBLE
                    val mediaData = billboard.media?.mediaData
                    if (mediaData is NetworkVideoData) {
                        fragment.backIcon?.visibility = View.GONE
                        // The video view is inflated from the stub once and reused; a ViewStub can
                        // be inflated only once, so later billboards must take the stored view
                        // rather than inflating again.
                        if (fragment.videoView == null) {
                            val video = fragment.emptyViewStub?.inflate()
                            val videoView = video as? MediaSnippetType1VideoView
                            if (videoView != null) {
                                fragment.videoView = videoView
                            }
                        }

                        fragment.videoView?.let { videoView ->
                            videoView.visibility = View.VISIBLE
                            // Resets the reused view before binding new data so playback state
                            // from the previous billboard does not carry over.
                            videoView.reset()
                            val layoutParam = videoView.layoutParams
                            layoutParam.height = bbHeight
                            videoView.layoutParams = layoutParam

                            videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility =
                                View.GONE
                            videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility =
                                View.GONE

                            val videoData = MediaSnippetType1VideoData()
                            videoData.setShouldKeepScreenOn(false)
                            videoData.setShouldTakeAudioFocus(false)
                            videoData.setFrom(mediaData)
                            // Sets show-mute to 0 on the config when one exists; with no config
                            // the call is skipped.
                            videoData.getSnippetVideoConfig()?.setShowMute(0)

                            val videoVM = MediaSnippetType1VideoVM(
                                videoView,
                                videoData, BillboardVideoInteractionListener(fragment)
                            )
                            videoVM.setItem(videoData)
                            videoView.setupVideoVMInteraction(videoVM)
                            videoView.setData(videoData)

                            // Playback resumes only through this check, so a billboard loaded
                            // while the bar is collapsed does not start playing out of view.
                            fragment.resumeVideoIfExpanded()
                            UiKitUtils.trackEvent(mediaData, "impression", null, null, null)
                        }
                        fragment.updateLeftAction(true)
                    } else {
                        // Releases the player of any earlier video billboard before showing an
                        // image or animation, so it does not keep playing while hidden.
                        fragment.videoView?.videoVM?.release()
                        fragment.videoView?.visibility = View.GONE
                        if (!animationDataUrl.isNullOrEmpty()) {
                            // On failure the exception handler hides the animation view, so a
                            // broken animation leaves no empty space.
                            fragment.lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ ->
                                fragment.failureLottieView?.visibility = View.GONE
                            }) {
                                fragment.backIcon?.visibility = View.GONE
                                fragment.failureLottieView?.visibility = View.VISIBLE
                            }
                        } else {
                            // The image URL falls back to the media data when it is an image, so a
                            // media-only billboard can still load into the image view.
                            val imageUrl =
                                billboard.image?.url
                                    ?: (billboard.media?.mediaData as? ImageData)?.url
                            val lottieCrossFadeConfig =
                                (billboard.image?.crossFadeConfig
                                    ?: ((billboard.media?.mediaData as? ImageData)?.crossFadeConfig))?.toImageLoaderCrossFadeConfig()
                            fragment.backIcon?.visibility = View.VISIBLE
                            fragment.failureLottieView?.visibility = View.GONE
                            ZImageLoader.loadImage(
                                fragment.backIcon,
                                imageUrl,
                                AtomicUiUtils.getPlaceholder(
                                    billboard.image?.placeHolderColor,
                                    fragment.backIcon
                                ), lottieCrossFadeConfig
                            )
                        }
                        fragment.updateLeftAction(false)
                    }
                    AtomicUiUtils.setTextData(
                        fragment.hintText,
                        ZTextData.create(
                            26,
                            billboard.title,
                            textColorAttr = android.R.attr.textColorPrimary
                        )
                    )
                    AtomicUiUtils.setTextData(
                        fragment.noResultsText,
                        ZTextData.create(
                            13,
                            billboard.subtitle,
                            textColorAttr = android.R.attr.textColorSecondary
                        )
                    )

                    fragment.hintText?.gravity =
                        billboard.title?.alignment?.let { AtomicUiUtils.getGravity(it) } ?: Gravity.START
                    fragment.noResultsText?.gravity =
                        billboard.subtitle?.alignment?.let { AtomicUiUtils.getGravity(it) } ?: Gravity.START


                    // The text block is hidden only when both title and subtitle text are empty;
                    // one of them is enough to show it.
                    if (billboard.title?.text.isNullOrEmpty() && billboard.subtitle?.text.isNullOrEmpty()) {
                        fragment.voiceContainer?.visibility = View.GONE
                    } else {
                        fragment.voiceContainer?.visibility = View.VISIBLE
                        fragment.voiceContainer?.setBackgroundColor(
                            fragment.context?.let {
                                // The background falls back to grey 050 both when the colour
                                // cannot be parsed and when no context is available.
                                AtomicUiUtils.getColor(it, billboard.bgColor)
                                    ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                            } ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                        )
                    }

                    val header = billboard.overlayData
                    if (header != null) {
                        fragment.headerContainer?.visibility = View.VISIBLE

                        fragment.headerImage?.let {
                            ImageLoadUtils.setImage(
                                header.bottomStartImage, it,
                                R.dimen.size24, null
                            )
                        }

                        AtomicUiUtils.setTextData(
                            fragment.titleText,
                            ZTextData.create(
                                58,
                                header.bottomStartTitle,
                                textColorRes = R.color.sushi_white
                            )
                        )

                        // Icons are added only for a non-empty suffix icon code and an attached
                        // context; the start and end drawables are cleared first so the inline
                        // icons are not drawn twice.
                        if (!header.bottomStartTitle?.suffixIcon?.code.isNullOrEmpty() &&
                            fragment.titleText?.context != null
                        ) {
                            fragment.titleText?.setTextDrawableStart(null)
                            fragment.titleText?.setTextDrawableEnd(null)
                            fragment.titleText?.let { titleView ->
                                val context = titleView.context
                                val textColor = AtomicUiUtils.getColor(context, header.bottomStartTitle?.color)
                                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                                // The icon colour falls back from the icon's own colour to the
                                // title colour, then to white.
                                val iconColor =
                                    AtomicUiUtils.getColor(context, header.bottomStartTitle?.suffixIcon?.color)
                                        ?: AtomicUiUtils.getColor(context, header.bottomStartTitle?.color)
                                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                                titleView.text = AtomicUiUtils.getTextWithIcons(
                                    context,
                                    titleView.text,
                                    textColor,
                                    header.bottomStartTitle?.suffixIcon?.code,
                                    header.bottomStartTitle?.prefixIcon?.code,
                                    titleView.textSize,
                                    true,
                                    listOf(iconColor)
                                )
                            }
                        }

                        AtomicUiUtils.setTextData(
                            fragment.subtitleText,
                            ZTextData.create(
                                58,
                                header.bottomStartSubtitle1,
                                textColorRes = R.color.sushi_white
                            )
                        )

                        fragment.titleText?.gravity =
                            AtomicUiUtils.getGravity(header.bottomStartTitle?.alignment)
                        fragment.subtitleText?.gravity =
                            AtomicUiUtils.getGravity(header.bottomStartSubtitle1?.alignment)

                        // An empty overlay alignment puts the header at bottom start.
                        fragment.headerContainer?.gravity = if (header.alignment.isNullOrEmpty()) {
                            Gravity.BOTTOM or Gravity.START
                        } else {
                            AtomicUiUtils.getGravity(
                                header.alignment
                            )
                        }

                    } else {
                        fragment.headerContainer?.visibility = View.GONE
                    }

                    val bottomAnimatedButton = billboard.bottomAnimatedButton
                    if (bottomAnimatedButton != null) {
                        fragment.gameButton?.visibility = View.VISIBLE
                        fragment.gameButton?.setData(bottomAnimatedButton)
                    } else {
                        fragment.gameButton?.visibility = View.GONE
                    }

                    val headerSnippet = billboard.headerItem
                    // A normal request clears the list first, so the header snippet below is the
                    // first item rather than appended after old results.
                    if (fragment.getSearchViewModel().requestType == RequestType.NORMAL) {
                        fragment.getUniversalAdapter2().items.clear()
                    }
                    // The header list is rebuilt only when the adapter is empty and this is not a
                    // load-more; during load-more the existing items are kept as they are.
                    if (fragment.getSearchViewModel().requestType != RequestType.LOAD_MORE && fragment.getUniversalAdapter2().items.isEmpty()) {
                        fragment.suggestionsRecyclerView?.visibility = View.GONE
                        (headerSnippet?.snippetData as? SnippetItemListResponse)?.itemList?.let setupHeaderList@{
                            if (fragment.suggestionsRecyclerView == null) {
                                // If the stub cannot produce the expected recycler view, the
                                // header list setup is abandoned and the list stays hidden.
                                val recyclerView =
                                    fragment.errorViewStub?.inflate() as? ZTouchInterceptRecyclerView
                                        ?: return@setupHeaderList
                                fragment.suggestionsRecyclerView = recyclerView
                            }
                            // Adapter, layout manager and decorations are set only when no adapter
                            // is attached, so repeated billboard updates do not stack duplicate
                            // item decorations.
                            if (fragment.suggestionsRecyclerView?.adapter == null) {
                                fragment.suggestionsRecyclerView?.adapter = fragment.getUniversalAdapter2()
                                fragment.suggestionsRecyclerView?.let { recyclerView ->
                                    recyclerView.adapter = fragment.getUniversalAdapter2()
                                    val layoutManager = object : LinearLayoutManager(recyclerView.context) {}
                                    layoutManager.z = true
                                    recyclerView.layoutManager = layoutManager
                                    recyclerView.setHasFixedSize(true)
                                    recyclerView.addItemDecoration(
                                        SpacingItemDecoration(
                                            BillboardHeaderSpacingConfiguration(fragment.getUniversalAdapter2())
                                        )
                                    )
                                    recyclerView.addItemDecoration(
                                        SnippetItemDecoration(BillboardDecorationProvider(fragment, recyclerView))
                                    )
                                    recyclerView.addItemDecoration(
                                        SnippetOffsetDecoration(BillboardOffsetProvider(fragment))
                                    )
                                    fragment.getUniversalAdapter2().setRecyclerViewPool(RecyclerView.RecycledViewPool())
                                }
                            }
                            // The reload is posted to the toolbar's queue so it runs after the
                            // current layout pass rather than during it.
                            fragment.toolbar?.post {
                                fragment.reloadAdapterData()
                            }
                            fragment.suggestionsRecyclerView?.visibility = View.VISIBLE
                            fragment.getUniversalAdapter2().addItems(
                                SearchCurator.curateSnippets(listOf(headerSnippet))
                            )
                        }
                    }
                    // Reached only when the billboard had media; every other path leaves the hide
                    // flag set.
                    shouldHide = false
                }
            }
            if (shouldHide) {
                fragment.contentFrame2?.let { TransitionManager.beginDelayedTransition(it, null) }
                // With no items, the whole tab area is hidden; with items, only the billboard
                // views are hidden and the list stays visible.
                if (fragment.getUniversalAdapter2().items.isEmpty()) {
                    fragment.tabContainer?.visibility = View.GONE
                } else {
                    fragment.voiceContainer?.visibility = View.GONE
                    fragment.failureLottieView?.visibility = View.GONE
                    fragment.backIcon?.let { it.visibility = it.visibility }
                    fragment.videoView?.visibility = View.GONE
                    fragment.headerContainer?.visibility = View.GONE
                    fragment.suggestionsRecyclerView?.visibility = View.VISIBLE
                }
                fragment.dividerView?.visibility = View.GONE
                // The app bar collapses only when both banner flags are explicitly false and the
                // list is empty; a null flag does not collapse it.
                if (fragment.getSearchViewModel().isBannerSnippetDataPresent == false
                    && fragment.getSearchViewModel().isBannerHeaderSnippetDataPresent == false
                    && fragment.getUniversalAdapter2().items.isEmpty()
                ) {
                    fragment.appBarLayout?.setExpanded(false)
                }
                fragment.updateLeftAction(false)
            }
        }
    }

    private var headerContainer: LinearLayout? = null
    private var headerImage: ZRoundedImageView? = null
    private var titleText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    private var imageTextSnippet: ZV2ImageTextSnippetType53? = null
    private var tabContainer: LinearLayout? = null
    private var scrollOffset: Int = 0
    private var noResultsText: ZTextView? = null
    private var hintText: ZTextView? = null
    private var contentFrame2: FrameLayout? = null
    private var emptyViewStub: ViewStub? = null
    private var errorViewStub: ViewStub? = null
    private var backIcon: AppCompatImageView? = null
    private var failureLottieView: ZLottieAnimationView? = null
    private var dividerView: View? = null
    private var gameButton: GameButtonType1? = null
    private var suggestionsRecyclerView: ZTouchInterceptRecyclerView? = null
    private var avatarImage: ZRoundedImageView? = null
    private var backgroundImage: ZRoundedImageView? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var searchBar: VSearchBar? = null
    private var appBarLayout: AppBarLayout? = null
    private var toroContainer: Container? = null
    private var toolbar: Toolbar? = null
    private var lastScrollY: Int = 0
    private var searchEnabled: Boolean = false
    private var pillView: HorizontalPillView? = null
    var stickyController: StickyHeaderController? = null
    private var voiceContainer: LinearLayout? = null
    private var videoView: MediaSnippetType1VideoView? = null
    private var bottomLayout: LinearLayout? = null
    private val animController = BaseAnimControllerImpl()
    private val bounceBackManager = BounceBackManagerImpl()

    private lateinit var bottomSheetListener: SearchBottomSheetListener

    private lateinit var cartListener: CartChangeListener
    /**
     * Created on first access, so the view model must be available before the adapter is first
     * used.
     */
    private val adapterLazy2: Lazy<*> = lazy {
        getSearchViewModel().provideTextSnippetAdapter()
    }
    private var columnCount: Int = 0
    private var backgroundColor: Int = 0
    private var secondaryBackgroundColor: Int = 0
    /**
     * Bound to the main looper, so posted work always runs on the UI thread regardless of the
     * calling thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    private val actionHandlers: HashMap<Type, () -> Unit> = HashMap()
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private val delayHandler = Handler()
}
