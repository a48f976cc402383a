// Stands for ExoPlayer's media load data (shortened name t in source): the data type and its format.
package com.google.android.exoplayer2.source

class t(@JvmField val dataType: Int, @JvmField val trackFormat: com.google.android.exoplayer2.Format?)
