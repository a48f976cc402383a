// Stands for ExoPlayer's load event info (com.google.android.exoplayer2.source.LoadEventInfo, shortened
// name p in source): which load it was and the uri it read.
package com.google.android.exoplayer2.source

import android.net.Uri

class p(@JvmField val loadTaskId: Long, @JvmField val uri: Uri)
