// Stands for Firebase's LibraryVersion under its shortened name (com.google.firebase.platforminfo.d_2):
// a library's name and version, one component each, that the user agent lists.
package com.google.firebase.platforminfo;

public final class d_2 {
    public final String name;
    public final String version;

    public d_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
