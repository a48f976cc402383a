// Stands for Firebase's library version component under its shortened name
// (com.google.firebase.platforminfo.f_2): a_2 is its version extractor, whose i reads a version from a
// value such as the Context.
package com.google.firebase.platforminfo

class f_2 {
    fun interface a_2<T> {
        fun i(t: T): String
    }
}
