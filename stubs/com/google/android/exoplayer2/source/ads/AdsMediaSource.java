// Stands for ExoPlayer's AdsMediaSource (not served): a media source with ads inserted; only its
// type is named.
package com.google.android.exoplayer2.source.ads;

public final class AdsMediaSource {
}
