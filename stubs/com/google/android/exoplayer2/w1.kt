// Stands for an ExoPlayer callback interface under its shortened name (w1); MediaSourceHelper
// implements it but calls none of its members.
package com.google.android.exoplayer2

interface w1
