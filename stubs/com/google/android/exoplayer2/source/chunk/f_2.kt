// Stands for ExoPlayer's chunk extractor (shortened name f in source.chunk) and its factory a_2;
// no member of them is called here.
package com.google.android.exoplayer2.source.chunk

class f_2 {
    interface a_2
}
