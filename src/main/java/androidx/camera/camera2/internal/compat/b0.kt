/*
 * Gathers many small deferred tasks into one Runnable: the integer a picks a case and b and c
 * carry that case's two arguments, which each case casts to the type it expects. Cases 0 to 10
 * forward a camera-open event, pass an image proxy on, route a gold-rating deep link, store a
 * preference string, forward a media event, handle one received RTSP message, run a task under a
 * thread priority and StrictMode policy, or update Crystal, address-search and view-model state.
 * Any other value of a falls to the item-animator case. The cases share no state, and a caller
 * must pair a with arguments of matching types or run() fails with a ClassCastException.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.Pair
import androidx.camera.core.ImageCapture
import androidx.camera.core.t0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.source.rtsp.RtspHeaders
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.SessionDescription
import com.google.android.exoplayer2.source.w
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableListMultimap
import com.google.common.collect.ImmutableMap
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalActionHelper
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTooltipCallback
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.library.locations.search.model.AddressSearchViewModel
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import java.lang.ref.WeakReference

/**
 * a selects the case in run(); b and c are untyped and stay unchecked until run() casts them, so a
 * mismatch shows up only when the task runs, not when it is built.
 */
class b0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val this1 = b as a0.b_2
                val cameraDevice = c as CameraDevice
                // The opened CameraDevice goes straight to onOpened on the object held in this1.a;
                // this case does nothing else.
                this1.a.onOpened(cameraDevice)
            }
            1 -> {
                val this2 = b as ImageCapture.g_2
                val proxy = c as t0
                this2.e.a(proxy)
            }
            2 -> {
                val deepLinkRouter = b as DeepLinkRouter
                val uri = c as Uri
                // A link such as ?res_id=123 passes isInteger and builds a GoldRatingActivity
                // intent from the config for 123. A missing or non-numeric res_id leaves the
                // intent null.
                val resId = uri.getQueryParameter("res_id")
                val goldRatingIntent = if (resId != null && AtomicViewUtils.isInteger(resId)) {
                    GoldRatingActivity.createIntent(deepLinkRouter, GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(resId.toInt()))
                } else {
                    null
                }
                // handleResult is called in both outcomes, so the router is told about the link
                // even when no intent was built.
                deepLinkRouter.handleResult(null, goldRatingIntent)
            }
            3 -> {
                val key = b as String
                val value = c as String
                // When crashshield's b returns true for the s class, the whole preference write is
                // skipped without error.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.s::class.java)) {
                    try {
                        if (!com.facebook.appevents.s.c.get()) {
                            // If flag c is not yet set, a.b() runs first, before the shared
                            // preferences are read.
                            com.facebook.appevents.s.a.b()
                        }
                        val sharedPreferences = com.facebook.appevents.s.b
                            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
                        // apply() queues the write instead of blocking this thread on disk.
                        sharedPreferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.s::class.java, e)
                    }
                }
            }
            4 -> {
                val this3 = b as j1.a_2
                val value = c as Pair<*, *>
                // The Pair's first value is cast to a non-null Int, so a null first fails the
                // cast. The second is cast to a nullable w.b_2 and may be null.
                this3.`this$0`.h.n(
                    value.first as Int,
                    value.second as w.b_2?
                )
            }
            5 -> {
                val this4 = b as com.google.android.exoplayer2.source.rtsp.i_2.b_2
                @Suppress("UNCHECKED_CAST")
                val message = c as List<String>

                val client = this4.`this$0`
                // The raw lines go to i_2.b before any parsing, so that call still sees the
                // message even if the parsing below throws.
                com.google.android.exoplayer2.source.rtsp.i_2.b(client, message)
                val statusLinePattern = com.google.android.exoplayer2.source.rtsp.m.b
                val requester = client.h

                // A first line that matches m.b is handled as a reply to one of our requests. Any
                // other first line is parsed as a request sent by the server, in the else branch.
                if (statusLinePattern.matcher(message[0]).matches()) {
                    val statusMatcher = statusLinePattern.matcher(message[0])
                    com.google.android.exoplayer2.util.a_2.b(statusMatcher.matches())
                    val status = statusMatcher.group(1)!!.toInt()
                    // The first empty line ends the headers. For ["RTSP/1.0 200 OK", "CSeq: 3",
                    // "", "v=0"] it is 2: the header lines are index 1 up to 2 and the body starts
                    // at 3. A missing blank line (-1) or a blank first line (0) fails the check.
                    val headerEndIndex = message.indexOf("")
                    com.google.android.exoplayer2.util.a_2.b(headerEndIndex > 0)
                    val messageSubList = message.subList(1, headerEndIndex)
                    val builder = RtspHeaders.Builder()
                    builder.b(messageSubList)
                    val bodyEndIndex = message.size
                    // Body lines are joined back with the m.h separator, so the body keeps its
                    // line breaks.
                    val joiner = Joiner.on(com.google.android.exoplayer2.source.rtsp.m.h)
                    val rtspResponse = com.google.android.exoplayer2.source.rtsp.q(
                        status,
                        RtspHeaders(builder),
                        joiner.join(message.subList(headerEndIndex + 1, bodyEndIndex))
                    )
                    val headers = rtspResponse.b
                    // CSeq must be present and numeric. This sits outside the try below, so a
                    // missing or bad value is not turned into a playback error here.
                    val cSeq = headers.b("CSeq")!!.toInt()
                    val pendingRequests = client.g
                    // A reply whose CSeq has no pending entry in client.g is dropped without any
                    // handling.
                    val request = pendingRequests.get(cSeq)
                    if (request != null) {
                        // The entry is removed before dispatch, so a second reply with the same
                        // CSeq finds nothing and is ignored.
                        pendingRequests.remove(cSeq)
                        val status = rtspResponse.a
                        val requestMethod = request.b
                        try {
                            when (status) {
                                200 -> {
                                    when (requestMethod) {
                                        // For these method codes a 200 needs no further handling.
                                        1, 3, 7, 8, 9, 11, 12 -> {
                                        }
                                        2 -> {
                                            // For method 2 the body is parsed into a
                                            // SessionDescription, and a malformed body reaches the
                                            // ParserException catch.
                                            val sdp: SessionDescription = com.google.android.exoplayer2.source.rtsp.u.a(rtspResponse.c)
                                            this4.a(com.google.android.exoplayer2.source.rtsp.j_2(headers, status, sdp))
                                        }
                                        4 -> {
                                            // The Public header is parsed into the method list
                                            // that is passed on with the status.
                                            val publicMethods = com.google.android.exoplayer2.source.rtsp.m.b(headers.b("Public"))
                                            this4.b(com.google.android.exoplayer2.source.rtsp.n(status, publicMethods))
                                        }
                                        5 -> this4.c()
                                        6 -> {
                                            val range = headers.b("Range")
                                            // With no Range header, the value r.c is used instead
                                            // of parsing.
                                            val rtspRange = if (range == null) {
                                                com.google.android.exoplayer2.source.rtsp.r.c
                                            } else {
                                                com.google.android.exoplayer2.source.rtsp.r.a(range)
                                            }
                                            // A malformed RTP-Info header becomes an empty list
                                            // rather than failing the reply; only a
                                            // ParserException is caught here.
                                            val rtpInfos = try {
                                                val rtpInfo = headers.b("RTP-Info")
                                                if (rtpInfo == null) ImmutableList.of() else com.google.android.exoplayer2.source.rtsp.t.a(client.i, rtpInfo)
                                            } catch (e: ParserException) {
                                                ImmutableList.of()
                                            }
                                            this4.d(com.google.android.exoplayer2.source.rtsp.o(status, rtspRange, rtpInfos))
                                        }
                                        10 -> {
                                            val sessionHeader = headers.b("Session")
                                            val transportHeader = headers.b("Transport")
                                            // A 200 for method 10 needs both Session and Transport
                                            // headers; if either is missing the ParserException
                                            // catch below reports it.
                                            if (sessionHeader == null || transportHeader == null) {
                                                throw ParserException.createForMalformedManifest(
                                                    "Missing mandatory session or transport header",
                                                    null
                                                )
                                            }
                                            val sessionInfo = com.google.android.exoplayer2.source.rtsp.m.c(sessionHeader)
                                            this4.e(com.google.android.exoplayer2.source.rtsp.s(status, sessionInfo, transportHeader))
                                        }
                                        else -> throw IllegalStateException()
                                    }
                                }
                                401 -> {
                                    // Authentication is retried once. It needs client.k set and q
                                    // still false, and q is set after the retry, so a second 401
                                    // falls to the error branch.
                                    if (client.k != null && !client.q) {
                                        val challenges = headers.a.get(RtspHeaders.a("WWW-Authenticate"))
                                        if (challenges.isEmpty()) {
                                            throw ParserException.createForMalformedManifest(
                                                "Missing WWW-Authenticate header in a 401 response.",
                                                null
                                            )
                                        }
                                        // Use the first challenge whose scheme is 2; otherwise the last one parsed remains.
                                        for (i2 in 0 until challenges.size) {
                                            val authenticationInfo = com.google.android.exoplayer2.source.rtsp.m.e(challenges[i2])
                                            client.n = authenticationInfo
                                            if (authenticationInfo.a == 2) {
                                                break
                                            }
                                        }
                                        // requester.b() runs only after client.n holds the chosen
                                        // challenge.
                                        requester.b()
                                        client.q = true
                                    } else {
                                        val errorMessage = "${com.google.android.exoplayer2.source.rtsp.m.g(requestMethod)} $status"
                                        com.google.android.exoplayer2.source.rtsp.i_2.a(client, RtspMediaSource.RtspPlaybackException(errorMessage))
                                    }
                                }
                                461 -> {
                                    val errorMessage = "${com.google.android.exoplayer2.source.rtsp.m.g(requestMethod)} $status"
                                    // The original request must have carried a Transport header,
                                    // or the !! throws.
                                    val transportHeader = request.c.b("Transport")!!
                                    com.google.android.exoplayer2.source.rtsp.i_2.a(
                                        client,
                                        if (requestMethod == 10 && !transportHeader.contains("TCP")) {
                                            RtspMediaSource.RtspUdpUnsupportedTransportException(errorMessage)
                                        } else {
                                            RtspMediaSource.RtspPlaybackException(errorMessage)
                                        }
                                    )
                                }
                                301, 302 -> {
                                    // o is reset to 0 unless it holds -1, which is left as it is.
                                    if (client.o != -1) {
                                        client.o = 0
                                    }
                                    val s3 = headers.b("Location")
                                    // A redirect without a Location header is reported through
                                    // client.a.c and nothing is re-sent.
                                    if (s3 == null) {
                                        (client.a as com.google.android.exoplayer2.source.rtsp.k_2.a_2)
                                            .c("Redirection without new location.", null)
                                    } else {
                                        val locationUri = Uri.parse(s3)
                                        // client.i and client.k are both recomputed from the new
                                        // location before the request is rebuilt, so the resend
                                        // uses them.
                                        client.i = com.google.android.exoplayer2.source.rtsp.m.f(locationUri)
                                        client.k = com.google.android.exoplayer2.source.rtsp.m.d(locationUri)
                                        val requestUri = client.i
                                        val sessionId = client.l
                                        // The resend uses method code 2, the current session id in
                                        // client.l, no extra headers and the new URI.
                                        requester.c(requester.a(2, sessionId, ImmutableMap.of(), requestUri))
                                    }
                                }
                                else -> {
                                    // Any other status is reported as an error whose text is the
                                    // method name and the code, for example the method name
                                    // followed by 404.
                                    val errorMessage = "${com.google.android.exoplayer2.source.rtsp.m.g(requestMethod)} $status"
                                    com.google.android.exoplayer2.source.rtsp.i_2.a(client, RtspMediaSource.RtspPlaybackException(errorMessage))
                                }
                            }
                        } catch (e: ParserException) {
                            // Parse failures inside the status handling become playback errors
                            // instead of escaping run(). The IllegalStateException from an unknown
                            // method code is not caught.
                            com.google.android.exoplayer2.source.rtsp.i_2.a(client, RtspMediaSource.RtspPlaybackException(e))
                        } catch (e: IllegalArgumentException) {
                            com.google.android.exoplayer2.source.rtsp.i_2.a(client, RtspMediaSource.RtspPlaybackException(e))
                        }
                    }
                } else {
                    // Incoming requests from the server are answered with 405 Method Not Allowed.
                    val requestMatcher = com.google.android.exoplayer2.source.rtsp.m.a.matcher(message[0])
                    com.google.android.exoplayer2.util.a_2.b(requestMatcher.matches())
                    // Group 1 of the request line gives the method and group 2 the URI.
                    val method = com.google.android.exoplayer2.source.rtsp.m.a(requestMatcher.group(1)!!)
                    val requestUri = Uri.parse(requestMatcher.group(2)!!)
                    val headerEndIndex = message.indexOf("")
                    com.google.android.exoplayer2.util.a_2.b(headerEndIndex > 0)
                    val messageSubList = message.subList(1, headerEndIndex)
                    val builder = RtspHeaders.Builder()
                    builder.b(messageSubList)
                    val joiner = Joiner.on(com.google.android.exoplayer2.source.rtsp.m.h)
                    val body = joiner.join(message.subList(headerEndIndex + 1, message.size))
                    // The request is parsed only to read its CSeq, which must be present and
                    // numeric.
                    val cSeq = com.google.android.exoplayer2.source.rtsp.p(requestUri, method, RtspHeaders(builder), body)
                        .c.b("CSeq")!!.toInt()
                    val sender = requester.`this$0`
                    // The reply is always 405 and carries the headers built from sender.c,
                    // sender.l and the request's CSeq.
                    val rtspResponse = com.google.android.exoplayer2.source.rtsp.q(
                        405,
                        RtspHeaders(RtspHeaders.Builder(sender.c, sender.l, cSeq))
                    )
                    val responseHeaders = rtspResponse.b
                    com.google.android.exoplayer2.util.a_2.b(responseHeaders.b("CSeq") != null)

                    val response = ImmutableList.Builder<String>()
                    val status = rtspResponse.a
                    // This table has to cover the status, since anything missing throws. Here the
                    // status is always 405, so the reason is "Method Not Allowed".
                    val reason = when (status) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // The status line comes out as "RTSP/1.0 405 Method Not Allowed".
                    response.add(
                        com.google.android.exoplayer2.util.l0.p(
                            "%s %s %s", "RTSP/1.0", status, reason
                        )
                    )

                    val headerMap: ImmutableListMultimap<String, String> = responseHeaders.a
                    // Each value gets its own "key: value" line, so a key with two values produces
                    // two lines, in the multimap's key order.
                    val keys: Iterator<String> = headerMap.keySet().iterator()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val values = headerMap.get(key)
                        for (i2 in 0 until values.size) {
                            response.add(
                                com.google.android.exoplayer2.util.l0.p(
                                    "%s: %s", key, values[i2]
                                )
                            )
                        }
                    }
                    // The blank line ends the headers, and the body follows as the last element.
                    response.add("")
                    response.add(rtspResponse.c)
                    val lines = response.build()
                    com.google.android.exoplayer2.source.rtsp.i_2.b(sender, lines)
                    // The finished lines go to i_2.b first and are then sent through sender.j.b.
                    sender.j.b(lines)
                    // The counter is raised to at least cSeq + 1: with a = 3 and a server CSeq of
                    // 7 it becomes 8, and with a = 10 it stays 10.
                    requester.a = Math.max(requester.a, cSeq + 1)
                }
            }

            6 -> {
                val this5 = b as com.google.firebase.concurrent.a_2
                val task = c as Runnable

                // Priority and StrictMode policy are set on the thread that runs this Runnable,
                // right before the task, and are not restored after it. A null policy leaves the
                // current one in place.
                Process.setThreadPriority(this5.c)
                val policy = this5.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }

            7 -> {
                val this6 = b as CrystalFragmentV2
                val data = c as HeaderData
                // The header change is animated with the given data; this case only forwards it to
                // the fragment.
                this6.animateHeaderChange(data)
            }

            8 -> {
                val this7 = b as CrystalFragmentV2
                val data = c as TooltipData?
                if (this7.isAdded == true) {
                    this7.getActivity()?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed && this7.tooltipHost != null) {

                            // A null TooltipData gives a null title, and the tooltip is still
                            // built.
                            val tooltipData = data?.title

                            val actionData = TooltipActionData(
                                tooltipData,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                icnData = IconData(
                                    code = "e93d",
                                    color = ColorData("grey", "600"),
                                    border = Border(
                                        colors = mutableListOf(ColorData("black", "500"))
                                    ),
                                    bgColor = ColorData("black", "500")
                                )
                            )
                            // The activity is handed over only as a WeakReference, so the tooltip
                            // helper does not keep it alive.
                            val weakReferenceActivity = WeakReference(activity)
                            CrystalActionHelper.showTooltip(
                                actionData,
                                this7.tooltipLayout!!,
                                weakReferenceActivity,
                                this7.viewLifecycleOwner,
                                CrystalTooltipCallback(this7)
                            )
                        }
                    }
                }
            }

            9 -> {
                val this8 = b as BlockerData
                val vmImplObj = c as CrystalFragmentV2VMImpl

                // A blocker with a null type does nothing.
                this8.type?.let {
                    when (it) {
                        BlockerType.ALERT -> {
                            // The alert is wrapped in a new DataWrapper each time before it is
                            // posted to alertLiveData.
                            vmImplObj.alertLiveData.value = DataWrapper(this8.alert)
                        }

                        BlockerType.APP_RATING -> {
                            vmImplObj.appRatingLiveData.value = true
                        }

                        BlockerType.CLICK_ACTION -> {
                            // Only clickAction is passed; the other three arguments are null.
                            vmImplObj.handleActionItemData(
                                this8.clickAction,
                                null,
                                null,
                                null
                            )
                        }

                        BlockerType.TOOLTIP -> {
                            // The share-order tour tooltip is shown only once.
                            val isShareOrderTourDone = BasePreferencesManager.getBoolean(
                                "key_share_order_tour",
                                false
                            )
                            // The tooltip needs both a false stored flag and tooltipDisabled off.
                            // The flag is then stored as true and tooltipShown is set, so later
                            // calls skip this step.
                            if (!isShareOrderTourDone && !vmImplObj.tooltipDisabled) {
                                vmImplObj.tooltipLiveData.value = DataWrapper(this8.tooltip)
                                BasePreferencesManager.putBoolean("key_share_order_tour", true)
                                vmImplObj.tooltipShown = true
                            }
                        }
                        BlockerType.NOTIFICATION_PERMISSION -> {
                            vmImplObj.notificationPermissionLiveData.value = true
                        }
                        else -> {

                        }
                    }
                }
            }
            10 -> {
                val vm = b as AddressSearchViewModel
                val locationItem = c as LocationItemData

                // Setting the value notifies observers of the selected location with the tapped
                // item.
                vm.selectedLocation.value = locationItem
            }
            else -> {
                val this9 = b as ZBaseItemAnimator
                @Suppress("UNCHECKED_CAST")
                val addChangeHolders = c as ArrayList<RecyclerView.ViewHolder?>

                // The batch is animated only if it was still in additionsList, so a batch already
                // removed elsewhere is not animated twice. Every holder in it must be non-null.
                if (this9.additionsList.remove(addChangeHolders)) {
                    for (holder in addChangeHolders) {
                        this9.animateAddImpl(holder!!)
                        // Each holder is recorded in addAnimations right after its add animation
                        // starts.
                        this9.addAnimations.add(holder)
                    }
                    // The list is emptied once all of its holders have been started.
                    addChangeHolders.clear()
                }
            }
        }
    }
}
