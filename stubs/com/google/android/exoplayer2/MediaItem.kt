// Stands for ExoPlayer's MediaItem (com.google.android.exoplayer2.MediaItem), only the parts that
// are restored from a bundle, under their shortened names: d_2 is its LocalConfiguration (the uri,
// mime type, DRM and ads configurations, stream keys, cache key and subtitles; i..o are its bundle
// keys), c_2 the DrmConfiguration, a_2 the AdsConfiguration and f_2 a SubtitleConfiguration, each
// with the creator (q, c, o) that restores it from its bundle; RequestMetadata (the media uri, search
// query and extras the item was asked with; e..g are its bundle keys) with its Builder (a, b, c).
package com.google.android.exoplayer2

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.offline.StreamKey
import java.util.UUID

class MediaItem private constructor() {

    class d_2(
        uri: Uri?,
        @JvmField val mimeType: String?,
        @JvmField val drmConfiguration: c_2?,
        @JvmField val adsConfiguration: a_2?,
        @JvmField val streamKeys: List<StreamKey>,
        @JvmField val customCacheKey: String?,
        @JvmField val subtitleConfigurations: List<f_2>,
        @JvmField val tag: Any?,
    ) : Bundleable {
        /** The item's uri; an item without one fails here. */
        @JvmField val uri: Uri = requireNotNull(uri)

        companion object {
            @JvmField val i = "0"
            @JvmField val j = "1"
            @JvmField val k = "2"
            @JvmField val l = "3"
            @JvmField val m = "4"
            @JvmField val n = "5"
            @JvmField val o = "6"
        }
    }

    class RequestMetadata(builder: Builder) : Bundleable {
        @JvmField val mediaUri: Uri? = builder.a
        @JvmField val searchQuery: String? = builder.b
        @JvmField val extras: Bundle? = builder.c

        class Builder {
            @JvmField var a: Uri? = null
            @JvmField var b: String? = null
            @JvmField var c: Bundle? = null
        }

        companion object {
            @JvmField val e = "0"
            @JvmField val f = "1"
            @JvmField val g = "2"
        }
    }

    /** The DRM scheme of the item and the server its licence comes from. */
    class c_2(@JvmField val scheme: UUID, @JvmField val licenseUri: Uri?) : Bundleable {
        companion object {
            const val FIELD_SCHEME = "0"
            const val FIELD_LICENSE_URI = "1"

            @JvmField
            val q: Bundleable.Creator<c_2> = object : Bundleable.Creator<c_2> {
                override fun fromBundle(bundle: Bundle): c_2 = c_2(
                    UUID.fromString(requireNotNull(bundle.getString(FIELD_SCHEME))),
                    bundle.getParcelable(FIELD_LICENSE_URI),
                )
            }
        }
    }

    /** The ad tag that the item's ads are loaded from. */
    class a_2(@JvmField val adTagUri: Uri) : Bundleable {
        companion object {
            const val FIELD_AD_TAG_URI = "0"

            @JvmField
            val c: Bundleable.Creator<a_2> = object : Bundleable.Creator<a_2> {
                override fun fromBundle(bundle: Bundle): a_2 =
                    a_2(requireNotNull(bundle.getParcelable(FIELD_AD_TAG_URI)))
            }
        }
    }

    /** A side-loaded subtitle track: its uri, mime type and language. */
    class f_2(@JvmField val uri: Uri, @JvmField val mimeType: String?, @JvmField val language: String?) : Bundleable {
        companion object {
            const val FIELD_URI = "0"
            const val FIELD_MIME_TYPE = "1"
            const val FIELD_LANGUAGE = "2"

            @JvmField
            val o: Bundleable.Creator<f_2> = object : Bundleable.Creator<f_2> {
                override fun fromBundle(bundle: Bundle): f_2 = f_2(
                    requireNotNull(bundle.getParcelable(FIELD_URI)),
                    bundle.getString(FIELD_MIME_TYPE),
                    bundle.getString(FIELD_LANGUAGE),
                )
            }
        }
    }
}
