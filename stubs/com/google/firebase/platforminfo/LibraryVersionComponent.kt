// Stands for Firebase's library version component (com.google.firebase.platforminfo.LibraryVersionComponent):
// a VersionExtractor reads a library's version (or the device's kind) from a value such as the Context.
package com.google.firebase.platforminfo

class LibraryVersionComponent {
    interface VersionExtractor<T> {
        fun extract(t: T): String
    }
}
