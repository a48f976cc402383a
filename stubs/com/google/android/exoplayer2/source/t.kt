// Stands for ExoPlayer's media load data (shortened name t in source): the data type and its format.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.Format

class t(@JvmField val dataType: Int, @JvmField val trackFormat: Format?)
