/*
 * Wraps one held object and serves it to many callback interfaces at once: each override casts
 * that object to the one type it needs and works on that object's fields and helpers. An instance
 * is therefore only useful for the callbacks that match what it was built with, and any other call
 * fails with a ClassCastException at the first cast. The constructor value is the only state and,
 * being a val, is never reassigned. The overrides do not call one another, except that the
 * URI-aware extractor factory delegates to the no-argument one.
 */
package androidx.camera.core.impl

import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.appcompat.content.res.AppCompatResources
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.calvizo.calvizoCommonsKit.base.gms.TouchableWrapper
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsRunnable
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.utils.AppThemeUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.MetricListener
import com.zomato.crystal.data.MarkerData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalMapView.MapListener as OnMapLoadedListener
import com.zomato.library.locations.address.v2.views.AnimationHideListener
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.AppThemeTypes
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.interfaces.SimpleCallback
import com.zomato.zdatakit.utils.Utils

import java.lang.ref.Reference
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import okhttp3.Call
import okhttp3.EventListener

import org.json.JSONArray
import org.json.JSONException

/**
 * Holds a single captured object and runs each implemented callback against it.
 */
class v(
    val a: Any
) : CallbackToFutureAdapter.Resolver<Void>, com.airbnb.lottie.network.b_2,
        SimpleCallback, SynchronizationGuard.CriticalSection<Any?>,
        ListenerSet.Event<Any?>, Continuation<Any?, Any?>,
        Transformer<Any?, Any?>, TouchableWrapper.OnTouchListener,
        OnFailureListener, ExtractorsFactory, OnMapLoadedListener,
        GoogleMap.OnCameraIdleListener, DateRangePickerView.DateRangeChangeListener, EventListener.Factory,
        GoogleMap.OnInfoWindowCloseListener {

        /**
         * Always returns an array of exactly one extractor built around the held Format. The
         * helper's b(format) test picks the kind: when it is true, the extractor also gets
         * helper.a(format); when it is false, it is built from the format alone.
         */
        override fun createExtractors(): Array<Extractor> {
            val format = a as Format
            val helper = com.google.android.exoplayer2.text.f_2.a
            return arrayOf<Extractor>(
                if (helper.b(format)) {
                    com.google.android.exoplayer2.text.g_2(helper.a(format), format)
                } else {
                    com.google.android.exoplayer2.source.m.b_2(format)
                }
            )
        }

            /**
             * Serialises the event through s.b.a and returns the text as UTF-8 bytes. The byte
             * count can exceed the character count; for example, a two-character string containing
             * "é" encodes to three bytes. Input that is not of type r throws at the cast.
             */
            override fun apply(o: Any?): Any? {
                val event = o as com.google.firebase.sessions.r
                val encoded = com.google.firebase.sessions.s.b.a(event)
                val bytes = encoded.toByteArray(Charsets.UTF_8)
                return bytes
            }

            override fun onTouchEvent(event: MotionEvent?) {
                // The held object must be a CrystalTopFragmentV2 whose binding is a
                // CalvizoFragmentBinding; both casts throw otherwise.
                val fragment: ViewBindingFragment = a as CrystalTopFragmentV2
                val action: Int? = event?.action
                // On down the parent layout is told not to intercept touches, so a gesture that
                // starts here stays here. On up interception is allowed again. Other actions, or a
                // null event, leave the flag as it is.
                if (action == null || action != MotionEvent.ACTION_DOWN) {
                    if (action != null && action == MotionEvent.ACTION_UP) {
                        (fragment.getViewBinding() as CalvizoFragmentBinding).parentLayout.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    (fragment.getViewBinding() as CalvizoFragmentBinding).parentLayout.requestDisallowInterceptTouchEvent(true)
                }
            }

            /**
             * Runs as the guarded critical section and adds no work of its own: the result is
             * whatever b() on the held object returns.
             */
            override fun execute(): Any? {
                return (a as com.google.android.datatransport.runtime.scheduling.persistence.c_2).b()
            }

            /**
             * Nothing happens when Utils reports the activity as invalid, so updateActivity is
             * only reached for an activity that passes that check.
             */
            override fun call() {
                val activity = a as ZomatoActivity
                if (!Utils.isActivityInvalid(activity)) {
                    ZUtilKT.updateActivity(activity)
                }
            }

            /**
             * The URI and response headers are ignored, so every source gets the same
             * single-extractor array, built fresh by the no-argument overload.
             */
            override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<Extractor> {
                return createExtractors()
            }

            /**
             * Returns true exactly when the task succeeded, even if the ABT or rollout steps below
             * fail; a failed task returns false and has no side effects. The result is read only
             * after the success check, because Task.getResult throws on a task that did not
             * succeed.
             */
            override fun then(task: Task<Any?>): Any {
                val config = a as com.google.firebase.remoteconfig.f_2
                val succeeded = task.isSuccessful
                var result = false
                if (succeeded) {
                    val holder = config.d
                    // The replacement task is assigned under the holder's own lock, so other code
                    // synchronising on the holder sees either the old task or the completed one,
                    // never a partial update.
                    synchronized(holder) {
                        holder.c = Tasks.forResult(null)
                    }
                    holder.b.a()
                    // A successful task may still carry a null result; the ABT and rollout steps
                    // are then skipped, and true is still returned.
                    val fetched = task.result as com.google.firebase.remoteconfig.internal.e_2?
                    if (fetched != null) {
                        val jsonArray: JSONArray = fetched.d
                        val abt = config.b
                        if (abt != null) {
                            // JSON or ABT failures are swallowed, so a bad experiment payload does
                            // not stop the rollout step that follows.
                            try {
                                abt.c(com.google.firebase.remoteconfig.f_2.l(jsonArray))
                            } catch (e: JSONException) {
                            } catch (e: AbtException) {
                            }
                        }
                        val rollouts = config.l
                        // If computing the rollouts info throws, no runnable is posted for any
                        // item. Otherwise one RolloutsRunnable per entry in rollouts.d is handed
                        // to the executor rollouts.c, all sharing the same info object.
                        try {
                            val rolloutsInfo = rollouts.b.a(fetched)
                            for (item in rollouts.d) {
                                rollouts.c.execute(RolloutsRunnable(0, item, rolloutsInfo))
                            }
                        } catch (e: FirebaseRemoteConfigException) {
                        }
                    }
                    result = true
                }
                return result
            }

            override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
                val deferrableSurface = a as DeferrableSurface
                // The completer is stored under the surface's lock a, so code that takes the same
                // lock to read d sees it only once it is fully set.
                synchronized(deferrableSurface.a) {
                    deferrableSurface.d = completer
                }
                // The returned string is the debug tag the adapter attaches to the resulting
                // future; it embeds the surface's toString.
                return "DeferrableSurface-termination(" + deferrableSurface + ")"
            }

            override fun create(call: Call): EventListener {
                val hashMap = a as HashMap<*, *>
                // Each call gets its own MetricListener that shares the held map and carries the
                // request URL as a string; the third argument is always null.
                return MetricListener(hashMap, call.request().url().toString(), null)
            }

            override fun onFailure(exception: Exception) {
                // The exception is not inspected; the held object is passed to j0.h whatever the
                // failure was.
                androidx.appcompat.app.j0.h(a)
            }

            override fun updateDateRange(startDate: Date, endDate: Date?) {
                val viewModel = a as DateRangePickerViewModel
                viewModel.startDate = startDate
                viewModel.endDate = endDate

                // The LiveData flag is true only when an end date was given, so a start-only
                // selection publishes false.
                val hasEndDate = endDate != null
                viewModel.hasEndDateLiveData.setValue(hasEndDate)

                val dateFormat: DateFormat = viewModel.dateFormat

                // With an end date and a live listener, code 0 is sent with both dates formatted,
                // and the block exits. In every other case, the listener is fetched again and, if
                // present, gets code 12, with the end slot filled by the R.string.endDate text
                // instead of a date.
                run block@{
                    if (endDate != null) {
                        val listener = viewModel.listenerReference.get()
                        if (listener != null) {
                            val s1 = dateFormat.format(startDate)
                            val s2 = dateFormat.format(endDate)
                            listener.onDateRangeUpdated(0, s1, s2)
                            return@block
                        }
                    }
                    val listener = viewModel.listenerReference.get()
                    if (listener != null) {
                        val s1 = dateFormat.format(startDate)
                        val s2 = ResourceUtils.getString(R.string.endDate)
                        listener.onDateRangeUpdated(12, s1, s2)
                    }
                }

                val handler: Handler = viewModel.handler
                val debounce = viewModel.debounceNetworkCall
                // Removing the pending runnable before reposting makes this a debounce. For
                // example, with a 500 ms delay, two updates 100 ms apart lead to a single run, 500
                // ms after the second update, using the second update's dates. The dates are
                // written onto the same runnable object, so a run always uses the latest values.
                handler.removeCallbacks(debounce)
                debounce.startDate = startDate
                debounce.endDate = endDate
                handler.postDelayed(debounce, viewModel.debounceDelay.toLong())
            }

            override fun invoke(o: Any?) {
                // Called once per registered listener; each one receives field Q of the held
                // object as the new playlist metadata.
                val playerState = a as com.google.android.exoplayer2.o0
                (o as Player.b_2).onPlaylistMetadataChanged(playerState.Q)
            }

            override fun onCameraIdle() {
                val fragment = a as LocationMapFragment
                val listenerRef: Reference<*>? = fragment.callbackReference
                val defaultValue = 0
                // The map-moving flag is cleared only when the reference, the callback it holds
                // and its search interaction are all non-null; any missing link skips the call
                // silently.
                if (listenerRef != null) {
                    val callback = listenerRef.get() as LocationMapFragment.Callback?
                    if (callback != null) {
                        val presenter = callback.getSearchInteraction()
                        if (presenter != null) {
                            presenter.setMapMoving(false)
                        }
                    }
                }
                val binding = fragment.binding
                // The pin is shown again on every idle.
                binding.pinImage.setVisibility(View.VISIBLE)
                // Only the first idle after the flag was set takes this branch. It clears the
                // flag, so every later idle goes to the else branch.
                if (fragment.isFirstCameraIdle) {
                    fragment.isFirstCameraIdle = false
                    fragment.setLocationChanged(false)
                    val tracker = LocationTrackerImpl
                    val map = fragment.map
                    // The camera target's latitude and longitude are sent as their default Double
                    // strings, in that order, after the event name.
                    val latitude = map.getCameraPosition().target.latitude.toString()
                    val map2 = fragment.map
                    tracker.trackEvent(
                        "map_camera_change_initial",
                        latitude,
                        map2.getCameraPosition().target.longitude.toString()
                    )
                    binding.confirmLayout.setVisibility(View.VISIBLE)
                    binding.currentLocationView.setVisibility(View.VISIBLE)
                    // The pin drops only when it has not animated yet and animation is enabled;
                    // this method sets isPinAnimating but does not set hasPinAnimated itself.
                    if (!fragment.hasPinAnimated) {
                        if (fragment.shouldAnimatePin) {
                            fragment.isPinAnimating = true
                            val theme = BasePreferencesManager.getString("theme", AppThemeTypes.DEFAULT.getTypes())
                            val types = AppThemeUtils.getThemeType(theme)
                            // i1 is 1 only when the stored theme (falling back to the DEFAULT type
                            // string) maps to GREEN_TYPE_1, and 0 otherwise, including when
                            // getThemeType returns null. A value of 1 selects the green marker
                            // drawable.
                            val i1 = if (types != null && (types == AppThemeTypes.GREEN_TYPE_1)) 1 else defaultValue

                            val p1: ZImageView = binding.pinImage
                            p1.setImageDrawable(
                                if (i1 != 0) {
                                AppCompatResources.getDrawable(
                                    p1.getContext(),
                                    R.drawable.add_address_marker_v2_green
                                )
                                } else {
                                AppCompatResources.getDrawable(
                                    p1.getContext(),
                                    R.drawable.add_address_marker_v2
                                )
                                }
                            )
                            // Translation is in pixels, so the pin starts 200 px above its resting
                            // place and bounces down to 0 over 1000 ms. AnimationHideListener
                            // receives the fragment to react when the animation ends.
                            p1.setTranslationY(-200.0f)
                            p1.animate().setInterpolator(BounceInterpolator()).translationY(0.0f).setDuration(1000
                                .toLong()
                            ).setListener(AnimationHideListener(fragment)).start()
                        }
                    }
                } else {
                    // Each idle after the first marks the location as changed and swaps the
                    // loading view for the address and confirm panels. The posted runnable runs
                    // 300 ms later on the fragment's handler.
                    fragment.setLocationChanged(true)
                    if (fragment.hideExtrasWhileMoving) {
                        binding.searchLayout.setVisibility(View.GONE)
                        binding.suggestionsLayout.setVisibility(View.GONE)
                    }
                    binding.progressLayout.setVisibility(View.GONE)
                    binding.addressLayout.setVisibility(View.VISIBLE)
                    binding.confirmLayout.setVisibility(View.VISIBLE)
                    fragment.handler.postDelayed(androidx.room.s(fragment, 16), 300L)
                }
            }

            override fun onInfoWindowClose(marker: Marker) {
                val fragment = a as CrystalMapFragmentV3
                val markers: ArrayList<MarkerData>? = fragment.markerDataList
                var markerData: MarkerData? = null
                // A linear scan keeps the first MarkerData whose id equals the closed marker's
                // title, compared case-sensitively. For example, with title "abc" and ids ["x",
                // "abc", "abc"], the second entry wins. A null list, or no match, leaves
                // markerData null.
                if (markers != null) {
                    // Find the marker whose id matches the closed marker's title
                    val iterator = markers.iterator()
                    var o: Any?
                    while (true) {
                        if (!iterator.hasNext()) {
                            o = null
                            break
                        }
                        val next = iterator.next()
                        val data = next as MarkerData
                        val id = data.id
                        val title = marker.title
                        if (id.equals(title, false)) {
                            o = next
                            break
                        }
                    }
                    markerData = o as MarkerData?
                }
                if (markerData != null) {
                    val infoWindowData = markerData.infoWindowData
                    var s2: String? = null
                    if (infoWindowData != null) {
                        val title: TextData? = infoWindowData.title
                        if (title != null) {
                            s2 = title.text
                        }
                    }
                    var b = false
                    // A null or blank title, such as "   ", counts as having no text; that
                    // marker's info window is then left as it is.
                    if (s2 == null || s2.isBlank()) {
                        b = true
                    }
                    if (!b) {
                        val infoWindowData1 = markerData.infoWindowData
                        if (infoWindowData1 != null) {
                            infoWindowData1.setVisible(false)
                        }
                    }
                }
                // The fragment's current info window is hidden on every close, whether or not a
                // matching marker was found above.
                val infoWindow = fragment.currentInfoWindowData
                if (infoWindow != null) {
                    infoWindow.setVisible(false)
                }
            }

            override fun onMapLoaded() {
                val fragment = a as CrystalTopFragmentV3
                val handler = OrderTrackingSDK.getClientHandler()
                val ss = arrayOfNulls<String>(1)
                val viewModel = fragment.viewModel
                // When the fragment has no view model, the event is still tracked, with an empty
                // tab id.
                val tabId = viewModel?.tabId ?: ""
                ss[0] = tabId
                handler.trackCrystalEvent("CRYSTAL_ON_MAP_LOADED_CALLBACK_RECEIVED", *ss)
                // The view model is read again rather than reused, so a null view model only skips
                // the notification; the tracking call above has already run.
                val viewModel2 = fragment.viewModel
                if (viewModel2 != null) {
                    viewModel2.onMapLoadedCallBackReceived(true)
                }
            }
        }
