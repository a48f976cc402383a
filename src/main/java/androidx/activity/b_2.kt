/*
 * Runs one deferred action, picked by an integer code, against a single untyped target object, so
 * that one Runnable class can be posted for many unrelated screens and services. The constructor
 * fixes both values; run() switches on taskId and casts target to the type that branch expects, so
 * a caller must pair each code with the matching object. Most branches forward to one call on the
 * target, while a few do the work inline: restarting the app, animating a video container,
 * creating SQLite tables, building an app-indexing request and sliding menu views.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.firebase.firestore.local.SQLiteSchema
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.JumboGenericEvent
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zmediakit.photos.photos.view.CameraPictureTaker
import com.zomato.android.zmediakit.photos.photos.view.PreviewGlobalLayoutListener
import com.zomato.android.zmediakit.photos.photos.view.ZoomScaleListener
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.trivia.TriviaUtils
import com.zomato.gamification.trivia.quiz.TriviaQuizVideoView
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs one of several posted tasks on [target], selected by [taskId].
 */
class b_2(
    val target: Any,
    val taskId: Int
) : Runnable {
    /**
     * Every branch casts target without checking, so a taskId paired with an object of another
     * type ends in a ClassCastException rather than a silent no-op.
     */
    override fun run() {
        when(taskId) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> (target as androidx.emoji2.text.a_2).c()
            2 -> {
                target as androidx.room.t
                throw NullPointerException()
            }
            3 -> {
                val ctx = target as QrCaptureActivity
                CommonsViewHelper.hideKeyboard(ctx)
            }
            // Restarts the app: the launch intent is read before finishAffinity closes this task,
            // the launcher activity is started, and System.exit(0) then ends the current process
            // so the relaunch begins in a fresh one.
            4 -> {
                val context = target as DeepLinkRouter
                val i = context.packageManager.getLaunchIntentForPackage(context.packageName)
                context.finishAffinity()
                context.startActivity(i)
                System.exit(0)
            }
            5 -> {
                val context = target as TabsFragment
                // Bails out while an earlier reveal is still running, so a repeated post does not
                // stack a second animator on the same container.
                if (context.isAnimating) {
                    return
                }
                if (context.videoContainer != null) {
                    val fullHeight = context.videoContainer?.height!!
                    // Animates from 0 up to the container's measured height over one second; with
                    // a height of 600, frames write 0 through 599 into the layout params and the
                    // container is collapsed first, then grows.
                    context.valueAnimator = ValueAnimator.ofInt(0, fullHeight).apply {
                        duration = 1000L
                        addUpdateListener {
                            val height = it.animatedValue as Int
                            val height1: Int? = fullHeight
                            // Frames are skipped once the value reaches the starting height, so the
                            // final frame never sets a height and the container keeps its own
                            // layout height.
                            if (height < height1!!) {
                                val layoutParams = context.videoContainer?.layoutParams
                                layoutParams!!.height = height
                                context.videoContainer?.layoutParams = layoutParams
                                context.videoContainer?.requestLayout()
                                context.isAnimating = true
                            }
                        }
                        addListener(TabsFragment.VideoAnimatorListener(context))
                    }
                    context.videoContainer?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black))
                    context.valueAnimator?.start()
                    // Visibility is set after start(), so the container is shown from the
                    // animator's first collapsed frame instead of at full height.
                    context.videoContainer?.visibility = View.VISIBLE
                }
            }
            6 -> {
                val app_id = target as String
                // Returns at once when the crash shield reports this class as blocked; any
                // Throwable below is handed back to the same handler rather than thrown.
                if (CrashShieldHandler.b(com.facebook.appevents.codeless.c_2::class.java)) {
                    return
                }
                try {
                    val param = Bundle()
                    val context = FacebookSdk.a()
                    val identifiers = AttributionIdentifiers.f.a(context)
                    // Positions are fixed: device model or "", identifier or "", the constant "0",
                    // a "1"/"0" flag, then language_country such as "en_US".
                    val extInfoArray = JSONArray()
                    extInfoArray.put(Build.MODEL ?: "")
                    if (identifiers != null && identifiers.a() != null) {
                        extInfoArray.put(identifiers.a())
                    } else {
                        extInfoArray.put("")
                    }
                    extInfoArray.put("0")
                    extInfoArray.put(if (com.facebook.appevents.internal.e_2.c()) "1" else "0")
                    val locale: Locale = try {
                        FacebookSdk.a().resources.configuration.locale
                    } catch (e: Exception) {
                        // Fall back to the default locale below.
                        null
                    } ?: Locale.getDefault()
                    extInfoArray.put(locale.language + "_" + locale.country)
                    val extInfo = extInfoArray.toString()
                    param.putString("device_session_id", com.facebook.appevents.codeless.c_2.a())
                    param.putString("extinfo", extInfo)
                    // Posts the parameters to "<app_id>/app_indexing_session" with Locale.US
                    // formatting; a null response body counts the same as is_app_indexing_enabled
                    // being false or absent.
                    val response: JSONObject? = GraphRequest.k.i(String.format(Locale.US, "%s/app_indexing_session", app_id), param, null).c().b
                    com.facebook.appevents.codeless.c_2.g.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                    if (!com.facebook.appevents.codeless.c_2.g.get()) {
                        com.facebook.appevents.codeless.c_2.e = null
                    } else {
                        val context = com.facebook.appevents.codeless.c_2.d
                        context?.c()
                    }
                    com.facebook.appevents.codeless.c_2.h = false
                    return
                } catch (th: Throwable) {
                    CrashShieldHandler.a(com.facebook.appevents.codeless.c_2::class.java, th)
                    return
                }
            }
            7 -> (target as com.facebook.internal.k_2.a_2).a()
            8 -> (target as SsMediaSource).c()
            9 -> {
                val context = target as com.google.android.exoplayer2.ui.r
                context.n.start()
            }
            10 -> {
                // Creates the target (query cache) tables and their indexes.
                val context = target as SQLiteSchema
                // Plain CREATE statements are used, so this must run only on a database that lacks
                // these tables; a second run fails on the existing names.
                val db = context.a
                db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)")
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)")
                // The composite primary key lets each path appear at most once per target_id, and
                // the index on (path, target_id) serves lookups in the other direction.
                db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))")
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")
            }
            11 -> {
                val authM = target as AuthMetrics
                // Failures while converting or sending the metrics are only logged, so this posted
                // task never throws out of run().
                try {
                    Jumbo.sendTableEvent("app_auth_metrics", null, JumboHelper.toPayload(authM, Jumbo.config))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            12 -> (target as androidx.appcompat.app.AppCompatDialog).dismiss()
            13 -> FloatingViewType1.onPostedUpdate(target as FloatingViewType1)
            14 -> {
                val frag = target as SmartMenuFragment
                val button = frag.menuCommunicator?.getMenuButton()
                if (button != null && !button.isExpanded) {
                    // Moving only to the base offset needs a non-null repository whose
                    // selectedItems is non-null and empty; a null list or any selection takes the
                    // taller offset.
                    var shouldMoveToTop = true
                    if (frag.menuRepository != null && frag.menuRepository!!.selectedItems?.isEmpty() == true) {
                    } else {
                        shouldMoveToTop = false
                    }
                    if (shouldMoveToTop) {
                        // All four views shift up by the same amount; if dimen_12 resolves to
                        // 36px, each gets translationY -36.
                        val translationYDistance = frag.resources.getDimensionPixelSize(R.dimen.dimen_12)
                        frag.bottomContainer?.animate()?.translationY((translationYDistance * -1).toFloat())
                        frag.getBottomCartView().animate().translationY((translationYDistance * -1).toFloat())
                        if (frag.arThreeDViewHelper != null) {
                            // The AR view is a static on ArThreeDViewHelper but moves only when
                            // this fragment holds a helper instance.
                            ArThreeDViewHelper.arView?.animate()?.translationY((translationYDistance * -1).toFloat())
                        }
                        frag.bottomOverlayView?.animate()?.translationY((translationYDistance * -1).toFloat())
                    } else {
                        // The offset adds the expanded menu data height, counted as 0 when the
                        // current menu view is not a MenuButton; a height of 200 with a 36px
                        // dimension gives translationY -236.
                        val height = (frag.menuCommunicator?.getCurrentMenuView() as? MenuButton)?.menuDataContainerHeight ?: 0
                        val translationYDistance = height + frag.resources.getDimensionPixelSize(R.dimen.dimen_12)
                        frag.bottomContainer?.animate()?.translationY((translationYDistance * -1).toFloat())
                        frag.getBottomCartView().animate().translationY((translationYDistance * -1).toFloat())
                        if (frag.arThreeDViewHelper != null) {
                            ArThreeDViewHelper.arView?.animate()?.translationY((translationYDistance * -1).toFloat())
                        }
                        frag.bottomOverlayView?.animate()?.translationY((translationYDistance * -1).toFloat())
                    }
                }
            }
            15 -> {
                val context = target as GoldToggleView
                context.refreshToggleState()
            }
            16 -> {
                val context = target as CameraPictureTaker
                val detectorListener = ZoomScaleListener(context)
                // The scale detector is built on every run, but touch wiring happens only through
                // the layout listener, which is registered only when a preview view exists.
                val detector = ScaleGestureDetector(context.activityContext, detectorListener)
                val previewLayout = context.previewView
                if (previewLayout != null) {
                    val previewListener = PreviewGlobalLayoutListener(previewLayout, context, detector)
                    previewLayout.viewTreeObserver.addOnGlobalLayoutListener(previewListener)
                }
                // A preview callback is created only while a camera is held, so a run before the
                // camera opens leaves it unset.
                if (context.camera != null) {
                    context.previewCallback = context.PreviewCallback()
                }
            }
            17 -> (target as CrystalFragmentV2).observeCrystalResponse()
            18 -> {
                val context = target as TriviaQuizVideoView
                val eventBuilder = JumboGenericEvent.JumboEventBuilder()
                // The buffering event is tracked before the low-internet config is shown, so every
                // display of the config is logged.
                eventBuilder.eventName = "trivia_low_internet_config_shown"
                eventBuilder.source = "lic_source_buffering"
                Jumbo.trackEvent(eventBuilder.build())
                TriviaUtils.showLowInternetConfig(context.progressData?.videoConfig?.lowInternetConfig, null)
                // The flag is set on the same progressData object that is passed back to setData,
                // so the view redraws with the low-internet state; if progressData is null,
                // setData receives null.
                context.progressData?.shouldShowLowInternetConfig = true
                context.setData(context.progressData)
            }
            19 -> AccordionSnippetType12.onPostedUpdate(target as AccordionSnippetType12)
            20 -> CarouselGalleryView.handleDelayedUpdate(target as CarouselGalleryView)
            21 -> {
                val frag = target as ZV2ResCardType13
                // prepareAnimation() runs first; start is skipped without error when cardAnimator
                // is null.
                frag.prepareAnimation()
                frag.cardAnimator?.start()
            }
            else -> {
                // Any taskId above 21 lands here, so an unlisted code with a non-TextBoxSnippet
                // target fails on this cast.
                val frag = target as TextBoxSnippet
                frag.textInputField?.apply {
                    // Focus is requested before showSoftInput because the input method only opens
                    // for the focused view; SHOW_IMPLICIT lets the system decline when the request
                    // was not explicitly user-initiated.
                    editText.requestFocus()
                    val systemService = editText.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    )
                    val imm = systemService as InputMethodManager
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
