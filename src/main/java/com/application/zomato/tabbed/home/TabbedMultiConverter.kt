/*
 * Puts several unrelated one-method adapters into one object, with the constructor kind choosing
 * the behaviour where it matters. apply maps an input to a single field or flag, and kind picks
 * both the input type and the field. fromBundle uses kind to pick which exception type to rebuild.
 * parse and extract ignore kind. Callers must pair each kind with inputs of the type that kind
 * casts to.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.data.HomeData
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.IOException

class TabbedMultiConverter(private val kind: Int): Function<Any?, Any?>, Bundleable.Creator<Bundleable>,
    com.google.android.exoplayer2.source.chunk.f_2.a_2, LibraryVersionComponent.VersionExtractor<Context>,
    CrashlyticsReportJsonTransform.ObjectParser<Any?> {

    override fun apply(o: Any?): Any? {
        // Each branch casts o first, and a value of the wrong class throws ClassCastException.
        // Because of erasure, the type argument of Resource is never checked at runtime.
        when (kind) {
            0 -> {
                o as Resource<HomeData>
                return o.data?.showPriorityTab
            }
            1 -> {
                o as HeaderDataProvider
                return o.headerData?.subtitle
            }
            2 -> {
                return o as Long?
            }
            3 -> {
                o as Resource<TvShowDetailPageData>
                // Only a SUCCESS status gives the subtitle3 text in sushi_grey_700. Any other
                // status gives a bare ZTextData.create(24) with no text.
                return if (o.status == Resource.Status.SUCCESS) {
                    ZTextData.create(
                        23,
                        o.data?.bottomSheetData?.header?.subtitle3,
                        textColor = R.color.sushi_grey_700
                    )
                }
                else {
                    ZTextData.create(24)
                }
            }
            4 -> {
                o as Resource<TriviaLobbyResponseModel>

                return if (o.status == Resource.Status.SUCCESS) {
                    o.data?.preResultConfig?.triviaToolbarData
                } else null
            }
            else -> {
                // Any kind other than 0 to 4 lands here, where null and false both give false, so
                // this branch never returns null.
                o as Boolean?
                return o == true
            }

        }
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        // Keys may come in any order and unknown keys are skipped. Whatever builder.a() returns
        // after endObject is the result.
        val builder = com.google.firebase.crashlytics.internal.model.g_2.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "filename" -> builder.a = reader.nextString() ?: throw NullPointerException("Null filename")
                "contents" -> builder.b = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        ?: throw NullPointerException("Null contents")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // kind 1 rebuilds an ExoPlaybackException, and every other kind rebuilds a plain
        // PlaybackException from the same bundle.
        return if (kind == 1)
            ExoPlaybackException(bundle)
        else PlaybackException(bundle)
    }

    override fun extract(context: Context): String {
        // Checks run in order and the first match wins, so a device that reports both television
        // and watch gives "tv". Automotive and embedded are queried only from API 23 and 26 up.
        return when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            VERSION.SDK_INT >= VERSION_CODES.M
                && context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            VERSION.SDK_INT >= VERSION_CODES.O
                && context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

}
