// Stands for an ExoPlayer source type under its shortened name b0; a_2 is the kind of callback
// that it takes, with no member that the app calls.
package com.google.android.exoplayer2.source

class b0 {
    interface a_2
}
