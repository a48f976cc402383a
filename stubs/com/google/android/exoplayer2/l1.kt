// Stands for the ExoPlayer class under the shortened name l1 that the analytics listener hands with track changes.
package com.google.android.exoplayer2

class l1
