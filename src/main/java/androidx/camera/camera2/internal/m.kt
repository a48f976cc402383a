/*
 * Runs one of twelve unrelated deferred tasks, picked by the integer tag a and applied to the
 * target object b, which each branch casts to the type it expects. An instance is a Runnable, so
 * it runs whenever the code that receives it calls run(), such as a handler or a view's post
 * queue. The branches share no state. A target that does not match its tag fails with a
 * ClassCastException inside run(). The longest branch builds and starts the assisted-buying pill
 * animation on a plan page fragment: intro, expand and optional collapse, or a short replay when a
 * stored checksum matches the data. Other branches clamp a bottom sheet's height to part of the
 * screen, cache a chosen location in preferences, show the soft keyboard, or trigger refreshes and
 * animations on views.
 */
package androidx.camera.camera2.internal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingBgColorAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingBgColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingChecksumAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingCollapseAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingExpandAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingFirstAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingIconColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingIntroAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingRepeatAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingWidthUpdateListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.ClientEventTable
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.locationkit.data.TrimmedLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import kotlin.jvm.internal.Intrinsics

class m(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Each branch first casts b to the one type it needs, so callers must pair every tag with
        // a target of that type.
        when (a) {
            0 -> {
                val camera = b as v
                camera.e(camera.l.h)
            }
            1 -> {
                b as androidx.room.r
                emptyList<Any>()
                throw NullPointerException()
            }
            2 -> {
                val f = b as ProPlanPageV2Fragment
                // The flag is set before any null check, so the fragment records the pill as shown
                // even when the helper, its data or one of its views is missing and nothing
                // animates.
                f.assistedBuyingShown = true
                f.assistedBuyingAnimationHelper?.let { helper ->
                    val data = helper.data
                    // Only an explicit false for shouldShow stops the animation; a null shouldShow
                    // lets it run.
                    if (data == null || data.shouldShow == false) return@let
                    // A missing icon view, message layout or icon background view ends the branch
                    // quietly, with no animation started.
                    val iconView = helper.iconView ?: return@let
                    val messageLayout = helper.messageLayout ?: return@let
                    val iconBackgroundView = helper.iconBackgroundView ?: return@let
                    // Intro phase: the icon rises by its full iconSize while its background rises
                    // by half of iconBackgroundSize. For example, iconSize 40 gives -40 px and
                    // iconBackgroundSize 60 gives -30 px.
                    val tvPosAnimator =
                        ObjectAnimator.ofFloat(iconView, "translationY", -helper.iconSize.toFloat())
                    val ivPosAnimator =
                        ObjectAnimator.ofFloat(iconBackgroundView, "translationY", -(helper.iconBackgroundSize / 2).toFloat())
                    val tvAlphaAnimator = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 1f)
                    val updateChecksumAnimatorSet = helper.createTickAnimator()
                    // All four intro animations run together. The 500 ms set duration overrides
                    // the children's own durations, including those inside the tick animator set.
                    val animatorSet1 = AnimatorSet().apply {
                        addListener(AssistedBuyingIntroAnimatorListener(helper))
                        playTogether(tvPosAnimator, ivPosAnimator, tvAlphaAnimator, updateChecksumAnimatorSet)
                        duration = 500
                        interpolator = FastOutSlowInInterpolator()
                    }
                    val widthExpandAnimatorSet = helper.createWidthExpandAnimator()
                    val messageOnAnimatorSet = helper.createMessageAnimator()
                    // Each frame of this animator carries an int width between iconSize and
                    // expandedWidth, and the width update listener applies it to the helper's
                    // views.
                    val bgWidthAnimator = ValueAnimator.ofInt(helper.iconSize, helper.expandedWidth).apply {
                        addUpdateListener(AssistedBuyingWidthUpdateListener(helper, 0))
                    }
                    val layoutAlphaAnimator = ObjectAnimator.ofFloat(messageLayout, "alpha", 0.0f, 1.0f)
                    // The 900 ms set duration is pushed onto all four expand animations, so they
                    // start and end together.
                    val animatorSet2 = AnimatorSet().apply {

                        playTogether(widthExpandAnimatorSet, messageOnAnimatorSet, bgWidthAnimator, layoutAlphaAnimator)

                        duration = 900
                    }
                    val llContentAnimator = ObjectAnimator.ofFloat(helper.contentLayout, "alpha", 0.0f, 1.0f)
                    val tvTitleAnimator = ObjectAnimator.ofFloat(helper.titleView, "alpha", 0.0f, 1.0f)
                    val tvContentAnimator = AnimatorSet().apply {

                        playTogether(llContentAnimator, tvTitleAnimator)

                        duration = 500
                    }
                    // The expand animations start at once; the content fade starts 700 ms later
                    // and lasts 500 ms. It therefore ends about 1200 ms after this set starts and
                    // overlaps the last 200 ms of the expansion.
                    val finalSet = AnimatorSet().apply {
                        addListener(AssistedBuyingExpandAnimatorListener(helper))
                        play(animatorSet2)
                        play(tvContentAnimator).after(700)

                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    // The icon slides right by half the expanded width minus half the icon, plus
                    // translationOffset. For example, expandedWidth 200 and iconSize 40 give 100 -
                    // 20 = 80 px plus the offset. iconSize / 2 is integer division, so an odd size
                    // loses its half pixel.
                    val collapseTvPosAnimator = ObjectAnimator.ofFloat(
                        iconView,
                        "translationX",
                        helper.expandedWidth.toFloat() / 2 - (helper.iconSize / 2) + helper.translationOffset
                    )
                    val collapseIvPosAnimator = ObjectAnimator.ofFloat(
                        iconBackgroundView,
                        "translationX",
                        helper.expandedWidth.toFloat() / 2 - (helper.iconSize / 2) + helper.translationOffset
                    )
                    // The message layout slides by the full difference between expanded width and
                    // icon size, 160 px plus the offset in the same example, so it moves twice as
                    // far as the icon.
                    val collapseLayoutPosAnimator = ObjectAnimator.ofFloat(
                        messageLayout,
                        "translationX",
                        helper.expandedWidth.toFloat() - helper.iconSize + helper.translationOffset
                    )
                    val collapseLayoutAlphaAnimator = ObjectAnimator.ofFloat(
                        messageLayout,
                        "alpha",
                        1.0f,
                        0.0f
                    )
                    // The card background fades from alpha 255 to 0 while the icon background
                    // fades from 0 to 255, so the fill appears to pass from the card to the icon.
                    val collapseCardColorAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(
                            helper.containerView.background, PropertyValuesHolder.ofInt(
                                "alpha",
                                255,
                                0
                            )
                        )
                    val collapseIvColorAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(
                            iconBackgroundView.background,
                            PropertyValuesHolder.ofInt("alpha", 0, 255)
                        )
                    // The card colour goes from the expanded bgColor1 to the collapsed bgColor1,
                    // which default to white and red 500 when the config gives none. The update
                    // listener applies each frame's colour.
                    val collapseCardBgColorAnimator =
                        ValueAnimator.ofArgb(
                            ZColorData.Companion.create(
                                helper.data?.floatingPillWidget?.expandedConfig?.bgColor1,
                                defaultColorRes = R.color.sushi_white
                            )
                                .getColor(
                                    helper.containerView.context
                                ),
                            ZColorData.Companion.create(
                                helper.data?.floatingPillWidget?.collapsedConfig?.bgColor1,
                                defaultColorRes = R.color.sushi_red_500
                            )
                                .getColor(
                                    helper.containerView.context
                                )
                        )
                    collapseCardBgColorAnimator.addListener(AssistedBuyingBgColorAnimatorListener(helper)
                    )
                    collapseCardBgColorAnimator.addUpdateListener(AssistedBuyingBgColorUpdateListener(helper, 0)
                    )
                    // The icon tint goes from the pill icon colour (default red 500) to the
                    // collapsed icon colour (default white), the reverse of the card's defaults.
                    val collapseIvColorAnimator2 =
                        ValueAnimator.ofArgb(
                            ZColorData.Companion.create(
                                helper.data?.floatingPillWidget?.icon?.color,
                                defaultColorRes = R.color.sushi_red_500
                            )
                                .getColor(
                                    helper.containerView.context
                                ),
                            ZColorData.Companion.create(
                                helper.data?.floatingPillWidget?.collapsedConfig?.iconColor,
                                defaultColorRes = R.color.sushi_white
                            )
                                .getColor(
                                    helper.containerView.context
                                )
                        )
                    collapseIvColorAnimator2.addUpdateListener(AssistedBuyingIconColorUpdateListener(helper, 0)
                    )
                    // All eight collapse animations share one 400 ms duration and interpolator.
                    // The collapse listener is attached to the set as a whole, not to each child.
                    val combineCollapseLayoutAnimator = AnimatorSet().apply {
                        addListener(AssistedBuyingCollapseAnimatorListener(helper)
                        )
                        playTogether(
                            collapseTvPosAnimator,
                            collapseCardBgColorAnimator,
                            collapseIvColorAnimator2,
                            collapseIvPosAnimator,
                            collapseIvColorAnimator,
                            collapseLayoutPosAnimator,
                            collapseLayoutAlphaAnimator,
                            collapseCardColorAnimator
                        )
                        duration = 400
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                    // The full expand runs the intro set first and the expand set only after the
                    // intro ends.
                    val combineExpandLayoutAnimatorSet =
                        AnimatorSet().apply { playSequentially(animatorSet1, finalSet) }
                    // Each after() adds a dependency, so the collapse waits both for the expand
                    // sequence to end and for a delay. The delay sums the two sets' duration
                    // values with animationHoldTime, which defaults to 3000 ms when the data gives
                    // none.
                    val expandAndCollapseAnimatorSet = AnimatorSet().apply {
                        play(combineCollapseLayoutAnimator)
                            .after(combineExpandLayoutAnimatorSet)
                            .after(animatorSet1.duration +
                                    finalSet.duration +
                                    (helper.data?.animationHoldTime ?: 3000L))
                    }
                    // When the stored preference equals the data's checksum, the quick path runs.
                    // The layout snaps to its expanded state and only a fade and the tick
                    // animation play; otherwise the full intro and expand sequence runs.
                    if (BasePreferencesManager.getString(
                            "zpro_assisted_buying_checksum",
                            ""
                        ) == helper.data?.checksum
                    ) {
                        // The width is set directly because no width animator runs on this path.
                        // Without it, the message layout would keep its collapsed width.
                        messageLayout.layoutParams = messageLayout.layoutParams.apply {
                            width = helper.expandedWidth
                        }
                        val tvPosAnimator =
                            ObjectAnimator.ofFloat(iconView, "translationY", -helper.iconSize.toFloat())
                        val ivPosAnimator =
                            ObjectAnimator.ofFloat(
                                iconBackgroundView,
                                "translationY",
                                -(helper.iconBackgroundSize / 2).toFloat()
                            )
                        val widthExpandAnimatorSet = helper.createWidthExpandAnimator()
                        val messageOnAnimatorSet = helper.createMessageAnimator()
                        // A zero duration makes the moves and the expand animators jump straight
                        // to their end values.
                        val combineLayoutExpandAnimator = AnimatorSet().apply {
                            playTogether(tvPosAnimator, widthExpandAnimatorSet, messageOnAnimatorSet, ivPosAnimator)
                            duration = 0
                        }
                        // On this path the whole container fades in alongside the tick, rather
                        // than the icon and message layout fading separately.
                        val layoutAlphaAnimator = ObjectAnimator.ofFloat(helper.containerView, "alpha", 0f, 1f)
                        val showTickMessageAnimator = helper.createTickAnimator()
                        val combineUpdateChecksumAnimatorSet =
                            AnimatorSet().apply {
                                addListener(AssistedBuyingChecksumAnimatorListener(
                                    helper))
                                playTogether(layoutAlphaAnimator, showTickMessageAnimator)
                                duration = 900
                                interpolator = AccelerateDecelerateInterpolator()
                            }
                        // The fade and tick set starts only after the zero-length snap set has
                        // ended, so the fade never shows the views in their start positions.
                        val combineAnimatorSet =
                            AnimatorSet().apply { play(combineUpdateChecksumAnimatorSet).after(combineLayoutExpandAnimator) }
                        // The collapse is added only when shouldCollapse is explicitly true. It
                        // starts after the fade set ends and a delay of that set's 900 ms plus the
                        // hold time has passed.
                        if (helper.data?.shouldCollapse == true) combineAnimatorSet.play(
                            combineCollapseLayoutAnimator
                        )
                            .after(combineUpdateChecksumAnimatorSet)
                            .after(
                                combineUpdateChecksumAnimatorSet.duration +
                                        (helper.data?.animationHoldTime ?: 3000L))
                        // The running set is stored on the helper before it starts.
                        helper.animatorSet = combineAnimatorSet
                        combineAnimatorSet.addListener(AssistedBuyingRepeatAnimatorListener(helper)
                        )
                        combineAnimatorSet.start()
                    } else {
                        // On the full path, shouldCollapse true selects the expand-then-collapse
                        // set; false or null keeps the pill expanded after the expand sequence.
                        if (helper.data?.shouldCollapse == true) helper.animatorSet =
                            expandAndCollapseAnimatorSet else helper.animatorSet = combineExpandLayoutAnimatorSet
                        // The listener is added before start() so it receives the start callback
                        // as well as the end.
                        helper.animatorSet?.let {
                            it.addListener(AssistedBuyingFirstAnimatorListener(helper)
                            )
                            it.start()
                        }
                    }
                }
            }
            3 -> {
                val c = b as com.google.android.exoplayer2.scheduler.a_2.c_2
                val watcher = c.`this$0`
                // Mask 3 tests the two lowest bits of f. The call runs only when g is non-null and
                // at least one of those bits is set.
                if (watcher.g != null && (3 and watcher.f) != 0) {
                    watcher.a()
                }
            }
            4 -> {
                val offerItemSelectionSheetFragment = b as OfferItemSelectionSheetFragment
                // A sheet with no view counts as height 0, which always fits and takes the else
                // branch.
                val contentHeight = offerItemSelectionSheetFragment.view?.height ?: 0
                // The limit is the screen height times maxHeightRatio, truncated to an int. For
                // example, 2000 px at ratio 0.8 gives 1600.
                val containerHeight =
                    (ViewUtils.getScreenHeight() * offerItemSelectionSheetFragment.maxHeightRatio).toInt()
                // Content taller than the limit is clamped: 1800 against 1600 sets both the
                // container and the view to 1600. Content exactly equal to the limit counts as
                // fitting.
                if (contentHeight > containerHeight) {
                    offerItemSelectionSheetFragment.setContainerHeight(containerHeight)
                    ViewUtils.setViewHeight(offerItemSelectionSheetFragment.view, containerHeight)
                } else {
                    val r = offerItemSelectionSheetFragment.containerLayout
                    // The extra runnable is posted only when the container layout exists; the view
                    // and container heights are set to the content height in either case.
                    if (r != null) {
                        r.post(androidx.camera.core.c2(offerItemSelectionSheetFragment, 9))
                    }
                    ViewUtils.setViewHeight(offerItemSelectionSheetFragment.view, contentHeight)
                    offerItemSelectionSheetFragment.setContainerHeight(contentHeight)
                }
            }
            // Reloads the search page through its view model, with false passed as the flag.
            5 -> (b as SearchV14Fragment).searchViewModel.refreshPageWithTabAndFilter(false)
            6 -> {
                val location = b as ZomatoLocation
                // The prompt event is sent only when a tracker is configured; the location is
                // cached below either way.
                if (LocationKitUtils.tracker != null) {
                    val s = "fetch_location_prompt"
                    val jumboEventBuilder = ClientEventTable.Builder()
                    jumboEventBuilder.eventName = s
                    // With a config present, a fixed app name is passed to the Gson factory;
                    // without one, null is passed. Accessing a null communicator field throws
                    // UninitializedPropertyAccessException.
                    val appName = if (LocationKitUtils.config != null) {
                        if (androidx.compose.foundation.text.selection.c_2.e == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("communicator")
                        }
                        "Zomato"
                    } else null
                    // The event payload is the location's prompt serialised as JSON.
                    jumboEventBuilder.eventPayload = BaseGsonParser.getGson(appName).toJson(location.locationPrompt)
                    Jumbo.sendEvent(jumboEventBuilder.build())
                }
                // Copies the location field by field into a TrimmedLocation. Only these fields
                // reach the cache, so a field left out here is lost when the cached location is
                // read back.
                TrimmedLocation().apply {
                    cityId = location.cityId
                    locationId = location.locationId
                    city = location.city
                    deliverySubzoneAliasId = location.deliverySubzoneAliasId
                    entityId = location.entityId
                    entityName = location.entityName
                    entityNameAlias = location.entityNameAlias
                    entityTitle = location.entityTitle
                    entitySubtitle = location.entitySubtitle
                    entityType = location.entityType
                    locationType = location.locationType
                    entityLatitude = location.entityLatitude
                    entityLongitude = location.entityLongitude
                    userDefinedLatitude = location.userDefinedLatitude
                    userDefinedLongitude = location.userDefinedLongitude
                    locationLatitude = location.locationLatitude
                    locationLongitude = location.locationLongitude
                    isOrderLocation = location.isOrderLocation
                    isGoogleSearchEnabled = location.isGoogleSearchEnabled
                    addressId = location.addressId
                    place = location.place
                    displayTitle = location.displayTitle
                    displaySubtitle = location.displaySubtitle
                    locationAlias = location.locationAlias
                    icon = location.icon
                    this.distance = location.distance
                    distanceText = location.distanceText
                    lat = location.lat
                    lon = location.lon
                    shouldRefresh = location.shouldRefresh
                    poiStatus = location.poiStatus
                    // The cached flag is set before the preference write below, so it reads as
                    // true even while the write is still pending.
                    LocationKitUtils.isLocationCached = true
                    val appName = if (LocationKitUtils.config != null) {
                        if (androidx.compose.foundation.text.selection.c_2.e == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("communicator")
                        }
                        "Zomato"
                    } else null
                    val gson = BaseGsonParser.getGson(appName)
                    // The whole trimmed location is stored as one JSON string under a single key,
                    // replacing any earlier cached location.
                    BasePreferencesManager.putString(
                        "cached_zomato_location_v2",
                        gson.toJson(this)
                    )
                    // The city id is also stored on its own as an int, and only when present, so a
                    // null id leaves any earlier value in place.
                    cityId?.let {
                        BasePreferencesManager.putInt("cached_zomato_city_id", it.toInt())
                    }
                    city?.let {
                        // The metric flag is saved as the string "true" when the city does not use
                        // miles and "false" when it does.
                        BasePreferencesManager.putString("cached_zomato_is_metric", (!it.useMiles()).toString())
                    }
                }
            }
            // Asks the AR controller to refresh.
            7 -> (b as SmartViewArHelper).arController.refresh()
            8 -> {
                val pillView = b as HorizontalPillView
                // A detached pill view is skipped, so nothing is posted to a view that is no
                // longer on screen.
                if (pillView.isAttachedToWindow) {
                    pillView.post(androidx.appcompat.widget.n2(pillView, 15))
                }
            }
            9 -> {
                val viewField = b as ZTextInputField
                // Focus is requested first because the input method opens the keyboard for the
                // focused view.
                viewField.editText.requestFocus()
                val imm = viewField.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline to show it.
                imm.showSoftInput(viewField.editText, InputMethodManager.SHOW_IMPLICIT)
            }
            // Refreshes the offer snippet's views through the class's static helper.
            10 -> CrystalOfferSnippetView.refreshViews(b as CrystalOfferSnippetView)
            else -> (b as InteractiveSnippetType1).animationHelper.start()
        }
    }
}
