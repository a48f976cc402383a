// Stands for Firebase's DefaultUserAgentPublisher under its shortened name (com.google.firebase.platforminfo.b_2):
// the user agent publisher over the app's library versions and the shared version registrar.
package com.google.firebase.platforminfo;

import java.util.Set;

public final class b_2 {
    public final Set<d_2> libraryVersions;
    public final c_2 registrar;

    public b_2(Set<d_2> libraryVersions, c_2 registrar) {
        this.libraryVersions = libraryVersions;
        this.registrar = registrar;
    }
}
