/*
 * Bundles eleven numbered, unrelated deferred actions and one fallback into a single Runnable,
 * with the integer kind choosing which action run() performs. Each branch casts target and payload
 * to the pair of types that it expects, so the caller must pass objects that match the kind. The
 * actions are callback forwarding, login completion, and view sizing, padding or background
 * updates for several screens, plus a map radar overlay that schedules three pulses. Several
 * branches first check that the fragment is added, its UI is available or its activity is not
 * finishing or destroyed, because they read context, resources or views.
 */
package androidx.camera.camera2.internal.compat

import android.graphics.drawable.GradientDrawable
import android.hardware.SensorEvent
import android.hardware.camera2.CameraCaptureSession
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.camera.core.ImageCapture

import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippetView
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.user.drawer.ActionClickListener
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.language.sideProfile.genericFormV2.MultiClickListener
import com.appsflyer.internal.AFf1kSDK
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.RadarFirstPulseRunnable
import com.zomato.crystal.view.RadarSecondPulseRunnable
import com.zomato.crystal.view.RadarThirdPulseRunnable
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.loginkit.model.LoginDetails
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ImageTextSnippetType56View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View

import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

/**
 * Any kind outside 0 to 10 falls to the last branch, which expects a NoneEligibleFragment and a
 * View.
 */
class p : Runnable {
    @JvmField val kind: Int
    /**
     * Target and payload are untyped so that one class can serve every branch; if they do not
     * match the kind, the cast in run() throws ClassCastException.
     */
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            0 -> {
                val threadCallback = target as h_2.c_2
                val fullSession = payload as CameraCaptureSession
                // Kind 0 only forwards the session and keeps no state.
                threadCallback.a.onConfigured(fullSession)
            }
            1 -> {
                val activity = target as ZomatoActivity
                val details = payload as LoginDetails?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.loginFlowHandler().onLoginCompleted(
                        activity.intent.getExtras(),
                        activity.pendingDeeplink,
                        activity.latLng,
                        details!!.getShouldShowNotificationPermissionScreen(),
                        activity.loginSource,
                        activity.isSignUpFlow,
                        activity.isLoginSkipped
                    )
                }
            }
            2 -> {
                val view = target as LinearLayout
                val holder = payload as AssistedBuyingSnippetView
                // Start padding is the base plus the extra start padding (for example 16 + 8 = 24
                // px), and the same vertical padding goes on the top and the bottom.
                val startPadding = holder.basePadding + holder.extraStartPadding
                view.setPadding(
                    startPadding,
                    holder.verticalPadding,
                    holder.endPadding,
                    holder.verticalPadding
                )
            }
            3 -> {
                val client = target as DrawerFragment
                val headerData = payload as HeaderData?
                val header = client.headerImage
                if (header != null) {
                    // Height is the measured width divided by the image's aspect ratio, which
                    // defaults to 1 when the header data, image or ratio is missing; for example,
                    // 1080 px wide at ratio 2 gives 540 px, and an unmeasured width of 0 gives 0.
                    val headerWidth = header.getMeasuredWidth().toFloat()
                    val aspectRatio = headerData?.bgImage?.aspectRatio
                    val ratio = aspectRatio ?: 1f
                    val newHeight = (headerWidth / ratio).toInt()
                    val params = header.getLayoutParams()
                    // The params are reassigned after the height changes so a new layout is
                    // requested.
                    if (params != null && params.height != newHeight) {
                        params.height = newHeight
                        header.setLayoutParams(params)
                    }
                }
                val imageView = client.headerImage
                // The image is only set on a ZRoundedImageView, and a null headerData passes a
                // null image.
                if (imageView is ZRoundedImageView) {
                    AtomicViewUtils.setImageData(imageView, headerData?.bgImage, null)
                }
            }
            4 -> {
                val client = target as AFf1kSDK
                val update = payload as SensorEvent
                // Kind 4 passes the instance and the sensor event unchanged to the static
                // AFf1kSDK.a.
                AFf1kSDK.a(client, update)
            }
            5 -> {
                val presenter = target as SelfieValidationView.a
                val update2 = payload as ImageCapture.k_2
                val view_ = presenter.`this$0`
                SelfieValidationView.nd(view_)
                val uri = update2.a
                // Passing null first makes the next call count as a change even when the new
                // capture reuses the same URI.
                SelfieValidationView.ad(view_).setImageURI(null)
                SelfieValidationView.ad(view_).setImageURI(uri)
                // The listener is rebuilt on each capture so that it carries the latest URI rather
                // than the one from an earlier capture.
                SelfieValidationView.gd(view_).setOnClickListener(
                    ActionClickListener(5, presenter, uri)
                )
                SelfieValidationView.ed(view_).setOnClickListener(MultiClickListener(presenter, 18))
            }
            6 -> {
                val frag = target as CrystalTopFragmentV2
                val response = payload as CrystalOffersData
                // The radar is drawn only while the fragment is added and its activity is alive;
                // otherwise the branch does nothing.
                if (frag.isAdded()) {
                    val activity = frag.getActivity()
                    if (activity != null) {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            val timerTextView = frag.radarContainer
                            if (timerTextView != null) {
                                timerTextView.setVisibility(View.VISIBLE)
                            }
                            val imageButton = frag.radarContainer
                            if (imageButton != null) {
                                imageButton.setClipToPadding(false)
                            }

                            // The radar is skipped if radarContainer is null, as the two calls
                            // above also check it.
                            if (imageButton == null) return
                            AtomicViewUtils.setupOverlayContainer(imageButton)

                            // With no marker or no map view the point stays null and no radar is
                            // drawn, even though the container has already been made visible.
                            val x_ = response.markerData
                            var visualUpdatePoint: android.graphics.Point? = null
                            if (x_ != null) {
                                val projector = frag.mapView
                                visualUpdatePoint = if (projector != null) projector.getPointForMarker(x_) else null
                            }
                            if (visualUpdatePoint != null) {
                                val viewModel = frag.viewModel
                                // Missing view model values fall back to empty strings in the
                                // impression event.
                                val tabId = viewModel?.tabId ?: ""
                                val resId = viewModel?.resId ?: ""
                                val zl = viewModel?.currentOrderState() ?: ""

                                var selectedPinDoubleValue: Double? = null
                                var crystalLottieDimen: Int = 0

                                OrderTrackingSDK.getClientHandler().trackEvent(
                                    "O2CrystalRadarImpressionEvent",
                                    tabId,
                                    resId,
                                    zl
                                )

                                val selectedPinSize = viewModel?.selectedPinSizeLiveData()?.value
                                if (selectedPinSize != null) {
                                    // The radar is a square of 90% of the selected pin size, so a
                                    // pin size of 200 gives 180 by 180; without a pin size both
                                    // sides come from size_270, or 0 when there is no context.
                                    selectedPinDoubleValue = selectedPinSize * 0.9
                                }

                                val context = frag.requireContext()
                                val animationView = com.zomato.ui.lib.organisms.snippets.crystal.CrystalRadarView(context)
                                // The new view is stored on the fragment first because it is later
                                // added and checked through frag.radarView, not through the local
                                // reference.
                                frag.radarView = animationView

                                val lottieWidth: Int = if (selectedPinSize != null) {
                                    selectedPinDoubleValue!!.toInt()
                                } else {
                                    val ctx = frag.context
                                    crystalLottieDimen = R.dimen.size_270
                                    if (ctx != null) AtomicViewUtils.getDimenPx(crystalLottieDimen, ctx) else 0
                                }
                                val lottieHeight: Int = if (selectedPinSize != null) {
                                    selectedPinDoubleValue!!.toInt()
                                } else {
                                    val ctx = frag.context
                                    crystalLottieDimen = R.dimen.size_270
                                    if (ctx != null) AtomicViewUtils.getDimenPx(crystalLottieDimen, ctx) else 0
                                }
                                animationView.setLayoutParams(ViewGroup.LayoutParams(lottieWidth, lottieHeight))

                                // Centre the radar horizontally on the marker point.
                                val x: Float = if (selectedPinSize != null) {
                                    // With a pin size, the left edge moves left by half the radar
                                    // width, so x 500 with size 180 gives 410; otherwise it moves
                                    // by size_135.
                                    val additionalOffset = (selectedPinDoubleValue!! / 2).toInt()
                                    visualUpdatePoint.x.toFloat() - additionalOffset
                                } else {
                                    val ctx = frag.context
                                    visualUpdatePoint.x.toFloat() - (if (ctx != null) AtomicViewUtils.getDimenPx(R.dimen.size_135, ctx) else 0)
                                }
                                animationView.setX(x)

                                val y: Float = if (selectedPinSize != null) {
                                    var selectedPinIntValue2 = 0
                                    val size = R.dimen.dimen_16
                                    if (frag.context != null) {
                                        val ctx = frag.context
                                        if (ctx != null) {
                                            selectedPinIntValue2 =
                                                AtomicViewUtils.getDimenPx(size, ctx)
                                        }
                                    }
                                    // Vertically, the radar is lifted by half its height plus
                                    // dimen_16; with y 800, size 180 and dimen_16 at 40 px, the
                                    // top is 800 - (40 + 90) = 670.
                                    val additionalOffset = (selectedPinDoubleValue!! / 2).toInt()
                                    visualUpdatePoint.y.toFloat() - (selectedPinIntValue2 + additionalOffset)
                                } else {
                                    val ctx = frag.context
                                    visualUpdatePoint.y.toFloat() - (if (ctx != null) AtomicViewUtils.getDimenPx(R.dimen.size_135, ctx) else 0)
                                }
                                animationView.setY(y)
                                val frame = frag.radarContainer
                                if (frame != null) {
                                    // The container was checked non-null above, so in practice the
                                    // radar is always added here.
                                    frame.addView(frag.radarView)
                                }
                                val zommatoLottie = frag.radarView
                                if (zommatoLottie != null && !zommatoLottie.isAnimationStarted) {
                                    zommatoLottie.isAnimationStarted = true
                                    zommatoLottie.invalidate()
                                }
                                val handler = frag.radarHandler
                                // The three pulses are posted on the fragment's radar handler,
                                // offset from radarStartDelay by 0, 1.2 and 2.2 pulse durations; a
                                // 500 ms delay with a 1000 ms duration gives 500, 1700 and 2700
                                // ms.
                                handler.postDelayed(
                                    RadarFirstPulseRunnable(frag, response, visualUpdatePoint, activity),
                                    frag.radarStartDelay
                                )
                                handler.postDelayed(
                                    RadarSecondPulseRunnable(frag, response, visualUpdatePoint, activity),
                                    frag.radarStartDelay + (frag.radarPulseDuration * 1.2).toLong()
                                )
                                handler.postDelayed(
                                    RadarThirdPulseRunnable(
                                        frag,
                                        response,
                                        visualUpdatePoint,
                                        activity
                                    ),
                                    frag.radarStartDelay + (frag.radarPulseDuration * 2.2).toLong()
                                )
                            }
                        }
                    }
                }
            }
            7 -> {
                val locationFragment = target as LocationFragment
                val userLocation = payload as LocationHeaderData?
                if (locationFragment.isUiAvailable()) {
                    val container = locationFragment.getHeaderView()
                    if (container != null) {
                        val profilePicView = container.findViewById<ImageView?>(R.id.profile_image)
                        if (profilePicView != null) {
                            locationFragment.loadProfileImage(
                                profilePicView,
                                userLocation!!.profileImage,
                                LayoutConfigData(
                                    0, 0, 0, 0,
                                    R.dimen.size_12, R.dimen.size_12, R.dimen.size_12,
                                    R.dimen.sushi_spacing_micro,
                                )
                            )
                        }
                    }
                }
            }
            8 -> {
                val downloadTimerTextView = target as ZV2ImageTextSnippetType19
                val snippetData = payload as V2ImageTextSnippetDataType19?
                val tagHeight = downloadTimerTextView.bottomTag.getHeight()
                // The tag's top margin is the container height minus half the tag height, so 300 -
                // 40 / 2 = 280; both heights are 0 before layout.
                val bottomMarginOne = downloadTimerTextView.imageContainer.getHeight() - (tagHeight / 2)
                val lp = downloadTimerTextView.bottomTag.getLayoutParams()
                // The margin changes only when the params support margins, and the start, end and
                // bottom margins are kept.
                val marginLayoutParams = lp as? ViewGroup.MarginLayoutParams
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMargins(
                        marginLayoutParams.getMarginStart(),
                        bottomMarginOne,
                        marginLayoutParams.getMarginEnd(),
                        marginLayoutParams.bottomMargin
                    )
                    downloadTimerTextView.bottomTag.setLayoutParams(marginLayoutParams)
                }
                var drawable: GradientDrawable? = null
                // snippetData must be non-null here, or the !! throws NullPointerException.
                val gradientColorData = snippetData!!.tagData?.gradientColorData
                if (gradientColorData != null) {
                    val dimension = downloadTimerTextView.getResources()
                        .getDimension(R.dimen.sushi_spacing_micro)
                    gradientColorData.cornerRadius =
                        if (snippetData.bottomTagRadiusEqualToHeight == true) tagHeight / 2.toFloat() else dimension
                    drawable = gradientColorData.getLinearGradientColorDrawable(
                        downloadTimerTextView.getContext(),
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    )
                }
                // Without gradient data the background is set to null, which clears any earlier
                // one.
                downloadTimerTextView.bottomTag.setBackground(drawable)
            }
            9 -> {
                val snippetData = target as ImageTextSnippetType56View
                val data = payload as V2ImageTextSnippetDataType56?
                val circleView = snippetData.topLeftTag
                // The tag colour comes from the data and falls back to themeColor500 when it is
                // missing or cannot be resolved.
                val drawable = AtomicViewUtils.resolveColor(snippetData.context, data?.topLeftTagData?.tagColorData)
                    ?: com.zomato.sushilib.utils.theme.ThemeUtils.getThemeColor(R.attr.themeColor500, snippetData.getContext())
                // The radius is half the height of the whole snippet view, not of the tag, so a
                // 120 px snippet gives 60.
                AtomicViewUtils.setRoundedBackground((snippetData.getHeight() / 2).toFloat(), drawable, circleView)
            }
            10 -> {
                val item = target as InfoRailDataType10
                val viewHolder = payload as InfoRailType10View
                // Stores the view's current laid-out height on the data item; it is 0 if the view
                // has not been laid out yet.
                item.viewHeight = viewHolder.getHeight()
            }
            else -> {
                val orderInitResponse = target as NoneEligibleFragment
                val bottomSheet = payload as View
                if (orderInitResponse.isAdded()) {
                    val activity = orderInitResponse.getActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed()) {
                        val data = orderInitResponse.bottomSheetData
                        // Sheet height is the screen height times heightRatio (0.25 when the data
                        // or ratio is missing), plus the header's measured height; 2000 × 0.25 +
                        // 120 gives 620 px.
                        val bottomSheetHeight = (orderInitResponse.getResources().getDisplayMetrics().heightPixels * (data?.heightRatio ?: 0.25)).toInt()
                        val finalHeight = bottomSheetHeight + (orderInitResponse.headerView?.getMeasuredHeight() ?: 0)
                        // from() throws IllegalArgumentException unless the sheet's parent is a
                        // child of a CoordinatorLayout with a BottomSheetBehavior.
                        val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet.getParent() as View)
                        if (behavior != null) {
                            // False sets the peek height without animating the change.
                            behavior.setPeekHeight(finalHeight, false)
                        }
                        val params = bottomSheet.getLayoutParams()
                        // The params are reassigned only when the height differs, which avoids an
                        // extra layout request.
                        if (params != null && params.height != finalHeight) {
                            params.height = finalHeight
                            bottomSheet.setLayoutParams(params)
                        }
                    }
                }
            }
        }
    }
}
